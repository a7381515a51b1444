/*
 * Checks that ErrorMessages maps known error codes to their messages and falls back to a single
 * message for any unlisted code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorMessagesTest {

    @Test
    public void knownCodesGiveTheirMessagesAndOthersTheFallback() {
        ErrorMessages messages = new ErrorMessages();
        assertEquals("找不到对应的订单", messages.getMessage("order.found.no"));
        assertEquals("特价卷已使用", messages.getMessage("coupon.be.used"));
        assertEquals("其他错误", messages.getMessage("no.such.code"));
    }
}
