/*
 * Turns server route names into request URLs for the shop API and supplies bare route strings for
 * callers that build their own requests. Every full URL starts with W_DOMAIN plus API_PATH, puts
 * the route in the r query value, and adds APPCODE. Most URLs also add the session token, and a
 * few add the current city; both are read from SessionStore each time a URL is built. getTokenUrl
 * is the only one signed with ACCESS_SECRET instead of carrying a token. The methods that take a
 * NameValuePair list pass it through appendParams, which adds the pairs last.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import desire.MD5Util;

import java.util.List;

import org.apache.http.NameValuePair;

public class ApiUrls {
    /**
     * Used only to reach SessionStore when a token or city is needed, so the context must stay
     * usable for as long as this object builds URLs.
     */
    private Context context;
    /**
     * Created lazily by getInstance and kept in a static field, so the first caller's context is
     * the one every later getInstance caller shares.
     */
    private static ApiUrls instance;

    private static final String W_DOMAIN = "http://www.shop.example";
    /**
     * Ends in "r=", so each route such as "/coupon/ckcoupon" becomes the value of r, and the
     * parameters after it must start with "&".
     */
    private static final String API_PATH = "/api.php?r=";
    /**
     * Sent on every full URL and also mixed into the getTokenUrl signature, so changing it changes
     * both.
     */
    private static final String APPCODE = "YOUR_APP_CODE";
    private static final String ACCESS_SECRET = "YOUR_APP_SECRET";

    /**
     * Public, so callers can also build a separate instance; it acts the same as the shared one
     * because token and city are read from SessionStore, not cached here.
     */
    public ApiUrls(Context context) {
        this.context = context;
    }

    /**
     * Read again on every call, so a URL carries the token stored at the moment it is built; build
     * URLs after the token is saved.
     */
    private String getToken() {
        return SessionStore.getInstance(context).getToken();
    }

    private String getCity() {
        return SessionStore.getInstance(context).getCity();
    }

    /**
     * Has no locking, and a later call with a different context still returns the first instance.
     */
    public static ApiUrls getInstance(Context context) {
        if (instance == null)
            instance = new ApiUrls(context);
        return instance;
    }

    /**
     * Names are added as they are, but each value goes through Uri.encode; for example
     * [(page,"2"),(q,"a b")] adds "&page=2&q=a%20b". A null or empty list returns url unchanged,
     * and the pairs keep their list order.
     */
    private String appendParams(List<NameValuePair> params, String url) {
        if (params != null && !params.isEmpty())
            for (int i = 0; i < params.size(); i++)
                url += "&" + params.get(i).getName() + "=" + Uri.encode(params.get(i).getValue());
        return url;
    }


    /**
     * Methods ending in Path return only a route, with no domain, appcode or token, so the caller
     * has to add the API prefix and parameters itself.
     */
    public String getExpressListPath() {
        return "/express/all";
    }


    public String getMyCouponsPath() {
        return "/coupon/mine";
    }


    public String getCouponInfoPath() {
        return "/coupon/info";
    }


    /**
     * Methods ending in Url return a complete address such as W_DOMAIN +
     * "/api.php?r=/coupon/ckcoupon&appcode=...&token=...", with the token as stored.
     */
    public String getCheckCouponUrl() {
        return W_DOMAIN + API_PATH + "/coupon/ckcoupon&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getPrizeVcodeUrl() {
        return W_DOMAIN + API_PATH + "/prize/getvcode&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getAccountVfsendPath() {
        return "/account/vfsend";
    }


    public String getCheckVcodeUrl() {
        return W_DOMAIN + API_PATH + "/prize/checkvcode&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getPrizeInitUrl() {
        return W_DOMAIN + API_PATH + "/prize/iniz&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getPrizeResultUrl() {
        return W_DOMAIN + API_PATH + "/prize/presult&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getPrizeListUrl() {
        return W_DOMAIN + API_PATH + "/prize/plist&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getPaymentAllUrl() {
        // Same as the other payment URLs, plus a fixed listall value that is always sent.
        return W_DOMAIN + API_PATH + "/payment/all&appcode=" + APPCODE + "&token=" + getToken() + "&listall=2";
    }


    public String getKuaibillMobilePath() {
        return "/payment/kuaibillmobile";
    }


    public String getYeepayPath() {
        return "/payment/yeepay";
    }


    public String getPaymentVerifyUrl() {
        return W_DOMAIN + API_PATH + "/payment/verify&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getOrderInfoPath() {
        return "/order/info";
    }


    public String getVersionQueryUrl() {
        // The build value is a fixed literal in the query, so it changes only when this line is
        // edited.
        return W_DOMAIN + API_PATH + "/version/query&appcode=" + APPCODE + "&token=" + getToken() + "&build=20150108";
    }


    public String getFeedbackPath() {
        return "/feedback/dofeedback";
    }


    public String getContactInfoUrl() {
        return W_DOMAIN + API_PATH + "/contact/info&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getPaymentHelpUrl() {
        return W_DOMAIN + API_PATH + "/payment/help&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getRebatePercentPath() {
        return "/rebate/getpercent";
    }


    public String getRebateSumListPath() {
        return "/rebate/getsumlist";
    }


    public String getRebateAnybodyListPath() {
        return "/rebate/getanybodylist";
    }


    public String getTokenUrl() {
        // Whole seconds: a clock of 12345678 ms gives time "12345", and the same string goes into
        // both the query and the signed key.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // Request signature: lower-case MD5 of "time:appcode/secret"
        String key = time + ":" + APPCODE + "/" + ACCESS_SECRET;
        // Carries no token, since this is the request made to obtain one; the digest is
        // lower-cased so the sign value has the same case whatever MD5Util returns.
        return W_DOMAIN + API_PATH + "/token/get&appcode=" + APPCODE + "&time=" + time + "&sign=" + MD5Util.md5(key).toLowerCase();
    }


    public String getTranslateUrl(double lon, double lat) {
        // Goes to an external host with no appcode or token; the doubles are joined in
        // longitude-then-latitude order, so 116.4 and 39.9 give "points=116.4,39.9".
        return "http://api.go2map.com/engine/api/translate/json?type=2&points=" + lon + "," + lat;
    }


    public String getWalletUrl(String orderId) {
        return W_DOMAIN + API_PATH + "/payment/wallet&appcode=" + APPCODE + "&token=" + getToken() + "&order=" + orderId;
    }


    public String getProductListUrl(List<NameValuePair> params) {
        // Comma-separated list sent raw as rps-fields, which limits the fields in the product
        // records.
        String fields = "id,category,city,city_place_region,city_place_street,name,flag," +
                "price,nowprice,img,imgs,intro,tags,begintime,overtime,time_remain," +
                "type,discount,sells_count,succ_buyers,surplus,gdistance,favorite,time_remain,is_countdown";
        // The stored city is added without encoding, before any caller parameters, so those
        // parameters always follow it.
        String path = W_DOMAIN + API_PATH + "/product/all&appcode=" + APPCODE + "&token=" + getToken() + "&rps-fields=" + fields + "&city=" + getCity();
        return appendParams(params, path);
    }


    public String getCatalogUrl() {
        return W_DOMAIN + API_PATH + "/catalog/mixed&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getLargeImageUrl(String imgId) {
        // Fixed 330x200 size; imgId is added last and not encoded. getSmallImageUrl differs only
        // in its 265x160 size.
        return W_DOMAIN + API_PATH + "/image/get&appcode=" + APPCODE + "&token=" + getToken() + "&width=330&height=200&view=image&id=" + imgId;
    }


    public String getOrderCreateUrl(List<NameValuePair> params) {
        // The caller's order parameters are value-encoded by appendParams; getOrderPutUrl and
        // getPaymentGatewayUrl follow the same pattern.
        String path = W_DOMAIN + API_PATH + "/order/create&appcode=" + APPCODE + "&token=" + getToken();
        return appendParams(params, path);
    }


    public String getSortKeysUrl() {
        return W_DOMAIN + API_PATH + "/sort/keys&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getSmallImageUrl(String imgId) {
        return W_DOMAIN + API_PATH + "/image/get&appcode=" + APPCODE + "&token=" + getToken() + "&width=265&height=160&view=image&id=" + imgId;
    }


    public String getOrderPutUrl(List<NameValuePair> params) {
        String path = W_DOMAIN + API_PATH + "/order/put&appcode=" + APPCODE + "&token=" + getToken();
        return appendParams(params, path);
    }


    public String getCitysUrl() {
        return W_DOMAIN + API_PATH + "/place/citys&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getPaymentGatewayUrl(List<NameValuePair> params) {
        String path = W_DOMAIN + API_PATH + "/payment/gateway&appcode=" + APPCODE + "&token=" + getToken();
        return appendParams(params, path);
    }


    public String getPlaceGeoUrl() {
        return W_DOMAIN + API_PATH + "/place/geo&appcode=" + APPCODE + "&token=" + getToken() + "&city=" + getCity();
    }


    public String getOrderMineUrl(List<NameValuePair> params) {
        String path = W_DOMAIN + API_PATH + "/order/mine&appcode=" + APPCODE + "&token=" + getToken();
        // Already percent-escaped and added without further encoding, so edits must keep the
        // escapes; the caller's parameters are added after this join.
        String fields = "(/product/info)map(productid%3Eid%7E%3Eproduct)in[flag,name,img,favorite,price,nowprice,type,intro,weight,weightunit,time_remain,gdistance,surplus,is_countdown]";
        return appendParams(params, path + "&rps-join=" + fields);
    }


    public String getRecommendPath() {
        return "/product/recommend";
    }


    public String getCommentAllPath() {
        return "/comment/all";
    }


    public String getCommentSavePath() {
        return "/comment/save";
    }


    public String getSellerAllPath() {
        return "/seller/all";
    }


    public String getSellerInfoPath() {
        return "/seller/info";
    }


    public String getProductInfoPath() {
        return "/product/info";
    }


    public String getFavoriteListPath() {
        return "/member/favoritelist";
    }


    public String getAddFavoritePath() {
        return "/member/addfavorite";
    }


    public String getDelFavoritePath() {
        return "/member/delfavorite";
    }


    public String getLoginUrl() {
        // Also carries the stored token, so a token from getTokenUrl must already be in
        // SessionStore for the login request to include one.
        return W_DOMAIN + API_PATH + "/account/login&appcode=" + APPCODE + "&token=" + getToken();
    }

    public String getTencentLoginUrl(){
        return W_DOMAIN + API_PATH + "/account/tencentlogin&appcode=" + APPCODE + "&token=" + getToken();
    }

    public String getPhoneLoginUrl(){
        return W_DOMAIN + API_PATH + "/account/phone&appcode=" + APPCODE + "&token=" + getToken();
    }

    public String getUpdatePasswordPath() {
        return "/member/updatepassword";
    }


    public String getRegisterPhonePath() {
        return "/account/register_phone";
    }


    public String getRegisterUrl() {
        return W_DOMAIN + API_PATH + "/account/register&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getLogoutUrl() {
        return W_DOMAIN + API_PATH + "/account/logout&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getMemberInfoUrl() {
        return W_DOMAIN + API_PATH + "/member/info&appcode=" + APPCODE + "&token=" + getToken();
    }


    public String getMyAddressesPath() {
        return "/address/mine";
    }


    public String getAddressInfoPath() {
        return "/address/info";
    }


    public String getAddressSavePath() {
        return "/address/save";
    }


    public String getAddressDeletePath() {
        return "/address/delete";
    }

}
