/*
 * Maps the dotted error codes returned by the server to Chinese messages for users, with one
 * generic "other error" text for any code it does not know. The constructor fills a per-instance
 * HashMap once. getMessage then looks a code up and stores the result in a field before returning
 * it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    /**
     * Holds only the result of the last getMessage call; every call overwrites it, so it is not a
     * per-key cache.
     */
    private String message = null;
    /**
     * Keys are matched exactly, including case, so a code that differs in any character falls
     * through to the fallback text.
     */
    private Map<String, String> messages = new HashMap<String, String>();

    public ErrorMessages() {
        // Every entry is added here in the constructor and nowhere else, so a new server code
        // needs a new put line; a repeated key would replace the earlier text.
        this.messages.put("account.login.password.wrong", "登录时密码错误");
        this.messages.put("account.login.username.wrong", "登录时用户名错误");
        this.messages.put("account.login.error", "登录时出错（未知错误）");
        this.messages.put("account.logout.error", "登出时出错（未知错误）");
        this.messages.put("account.register.error", "注册时出错（未知错误）");
        this.messages.put("account.register.username.empty", "注册：用户名不可以为空！");
        this.messages.put("account.register.username.illegal", "注册：用户名不能包含特殊字符！");
        this.messages.put("account.register.password.empty", "注册：密码不可以为空！");
        this.messages.put("account.register.password.illegal", "注册：密码最少需要4位！");
        this.messages.put("account.register.mail.illegal", "注册：邮箱地址不正确！");
        this.messages.put("account.register.username.exists", "注册：用户名已经存在！");
        this.messages.put("account.register.mail.exists", "注册：Email 地址已经被使用！");
        this.messages.put("account.vfsend.error", "发送注册验证码时出现错误");
        this.messages.put("account.register_phone.vfcode.error", "手机注册时的号码或验证码错误");
        this.messages.put("account.register_phone.register.error", "手机号注册时出现错误");
        this.messages.put("member.scrap_password.error", "用户原始密码错误");
        this.messages.put("member.diffrent.password", "两次输入的密码不一致");
        this.messages.put("member.uc.password.fail", "UC密码修改失败");
        this.messages.put("server.handler.missing", "找不到相应的API处理逻辑");
        this.messages.put("server.handler.silence", "API处理逻辑没有返回数据");
        this.messages.put("params.item.missing", "API请求参数缺失");
        this.messages.put("client.seckey.error", "客户端密钥校验失败");
        this.messages.put("client.token.error", "客户端令牌校验失败");
        this.messages.put("client.login.no", "客户端未登录");
        this.messages.put("io.protocol.found.no", "未找到对应的API字段输出协议");
        this.messages.put("apim.join.cross.api.cmd.error", "联合查询命令出错");
        this.messages.put("address.save.path.illegal", "非法的省市区信息");
        this.messages.put("address.save.privilege.denied", "没有保存权限（非法修改其他人的地址）");
        this.messages.put("address.found.no", "找不到对应的地址数据");
        this.messages.put("address.address.id.error", "错误的地址序号");
        this.messages.put("address.delete.no", "删除失败");
        this.messages.put("coupon.found.no", "特价券未找到");
        this.messages.put("coupon.user.privilege.denied", "没有查询权限（非法查询其他人的特价券）");
        this.messages.put("coupon.be.overdue", "特价卷已过期");
        this.messages.put("coupon.be.used", "特价卷已使用");
        // Unlike its neighbours this key has no "coupon." prefix, so it matches only the literal
        // code "be-invalid".
        this.messages.put("be-invalid", "特价券已失效");
        this.messages.put("coupon.access.denied", "特价券不属于您的产品");
        this.messages.put("coupon.password.wrong", "特价券密码错误");
        this.messages.put("order.address.no", "订单中没有地址信息，无法获取快递列表");
        this.messages.put("image.found.no", "找不到对应的图片资源");
        this.messages.put("order.found.no", "找不到对应的订单");
        this.messages.put("order.user.privilege.denied", "订单访问拒绝（非法操作其他人的订单）");
        this.messages.put("order.status.invalid", "订单状态无效（无法再进行操作）");
        this.messages.put("order.payment.overdue", "订单已经支付（无法再进行操作）");
        this.messages.put("order.product.buy.toomore", " 您一次不能购买这么多");
        this.messages.put("order.product.id.false", "订单产品：请选择你要购买的产品！");
        this.messages.put("order.product.found.no", "订单产品：没有找到相应的产品！");
        this.messages.put("order.product.begin.no", "订单产品：特价还没有开始哦！");
        this.messages.put("order.product.overdue", "订单产品：特价已经结束了哦！");
        this.messages.put("order.product.sellout", "订单产品：该产品已经卖完了！下次请赶早");
        this.messages.put("order.product.surplus.enough.no", "订单产品：该产品库存已经不足，请重新下单购买！");
        this.messages.put("order.product.bought.yes", "订单产品：您已经购买过此产品了哦！");
        this.messages.put("order.info.access.denied", "订单信息访问被拒绝（非法获取其他人的订单信息）");
        this.messages.put("order.create.error", "创建订单时出错（未知错误）");
        this.messages.put("order.put.fields.illegal", "非法的订单字段写入");
        this.messages.put("order.put.address.error", "向订单中写入地址信息时出错（找不到对应的地址数据或者使用了其他人的地址数据）");
        this.messages.put("prize.phone.binded", "此用户已经绑定了手机");
        // This text is shared with "prize.duplicate.phone", so users see the same message for both
        // codes.
        this.messages.put("prize.phone.binded.other", "手机号码已经被其他用户绑定");
        this.messages.put("prize.not.send.vcode", "手机号码还未发送过验证码");
        this.messages.put("prize.duplicate.phone", "手机号码已经被其他用户绑定");
        this.messages.put("prize.phone.checked", "手机号码已经验证过了");
        this.messages.put("prize.vcode.invalid", "无效的验证码");
        this.messages.put("prize.phone.do.not.check", "手机号码还未验证,不能参与抽奖");
        this.messages.put("prize.product.invalid", "产品不可购买");
        this.messages.put("payment.linker.error", "生成支付链接时出错");
        this.messages.put("payment.gateway.illegal", "无效的支付方式");
        this.messages.put("order.payment.no", "订单中没有支付方式信息，无法创建支付链接");
        this.messages.put("payment.callback.verify.illegal", "支付结果回调验证失败（支付接口不支持结果验证）");
        // The text explains when the server raises this code: when sort is location and the
        // location value is empty.
        this.messages.put("product.location.point.invalid", "中心点坐标错误，当sort为location且location值为空的时候会触发此错误");
        this.messages.put("version.apk.release.no", "版本库为空（服务端没有存储任何APK文件）");
        this.messages.put("rebate.getsumlist.nodata", "没有对应的汇总数据");
        this.messages.put("rebate.getanybodylist.nodata", "没有该用户的详细数据");
    }

    /**
     * containsKey runs before get, so a known code returns its text; for example "order.found.no"
     * returns the not-found-order message, while an unknown code, an empty string or null gives
     * "其他错误", since no null key is stored.
     */
    public String getMessage(String key) {
        if (this.messages.containsKey(key))
            this.message = this.messages.get(key);
        else
            this.message = "其他错误";
        // Always returns a non-null string, because both branches set message.
        return this.message;
    }

}
