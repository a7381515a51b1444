/*
 * Runs under Robolectric to check the addresses ApiUrls builds. A token request must be signed
 * with the current time, session addresses must carry the token and city held in SessionStore at
 * call time, and request parameters must be appended percent-encoded. Before each test, setUp
 * stores token tok1 and city beijing in the shared store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {
    private static final String BASE = "http://www.shop.example/api.php?r=";
    private Context context;
    private ApiUrls urls;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        urls = new ApiUrls(context);
        SessionStore.getInstance(context).setToken("tok1");
        SessionStore.getInstance(context).setCity("beijing");
    }

    @Test
    public void tokenUrlIsSignedWithCurrentTime() throws Exception {
        // These seconds bracket the call, so the embedded time must fall in [before, after] even
        // if a second boundary passes during it.
        long before = System.currentTimeMillis() / 1000;
        String url = urls.getTokenUrl();
        long after = System.currentTimeMillis() / 1000;

        // Pattern.quote makes the ? in BASE literal. The time must be decimal digits and the sign
        // exactly 32 lowercase hex digits.
        Matcher m = Pattern.compile("^" + Pattern.quote(BASE + "/token/get&appcode=YOUR_APP_CODE")
                + "&time=(\\d+)&sign=([0-9a-f]{32})$").matcher(url);
        assertTrue(url, m.matches());
        long time = Long.parseLong(m.group(1));
        assertTrue(time >= before && time <= after);
        // The expected sign is recomputed from the parsed time, so time 100 is hashed as
        // "100:YOUR_APP_CODE/YOUR_APP_SECRET".
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((time + ":YOUR_APP_CODE/YOUR_APP_SECRET").getBytes(StandardCharsets.UTF_8));
        // Formatting with %032x on a non-negative BigInteger pads to 32 digits, which matches a
        // per-byte hex encoding.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), m.group(2));
    }

    @Test
    public void sessionAddressesCarryStoredTokenAndCity() {
        assertEquals(BASE + "/account/login&appcode=YOUR_APP_CODE&token=tok1", urls.getLoginUrl());
        assertTrue(urls.getPlaceGeoUrl().endsWith("&token=tok1&city=beijing"));

        // The token changes after urls was built, which shows that addresses read the store on
        // each call.
        SessionStore.getInstance(context).setToken("tok2");
        assertEquals(BASE + "/member/info&appcode=YOUR_APP_CODE&token=tok2", urls.getMemberInfoUrl());
    }

    @Test
    public void requestParametersAreAppended() {
        List<NameValuePair> params = Arrays.<NameValuePair>asList(
                new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "2"));
        // Parameters follow the city in their list order.
        assertTrue(urls.getProductListUrl(params).endsWith("&city=beijing&a=1&b=2"));

        String bare = BASE + "/order/create&appcode=YOUR_APP_CODE&token=tok1";
        assertEquals(bare + "&a=1&b=2", urls.getOrderCreateUrl(params));
        // Null and empty lists both leave the address with no trailing separator.
        assertEquals(bare, urls.getOrderCreateUrl(null));
        assertEquals(bare, urls.getOrderCreateUrl(new ArrayList<NameValuePair>()));
        // A space must become %20, and & and = become %26 and %3D so they cannot split the query.
        // Non-ASCII characters are sent as percent-encoded UTF-8 bytes.
        assertEquals(bare + "&remark=a%20b%26c%3Dd%E8%B7%AF", urls.getOrderCreateUrl(
                Arrays.<NameValuePair>asList(new BasicNameValuePair("remark", "a b&c=d路"))));
    }

    @Test
    public void addressesByIdOrPlace() {
        // Image addresses put a fixed width 265 and height 160 before view and id.
        assertTrue(urls.getSmallImageUrl("7").endsWith("&token=tok1&width=265&height=160&view=image&id=7"));
        assertTrue(urls.getWalletUrl("42").endsWith("&order=42"));
        // Both coordinates are joined by a comma in argument order.
        assertTrue(urls.getTranslateUrl(116.4, 39.9).endsWith("points=116.4,39.9"));
    }
}
