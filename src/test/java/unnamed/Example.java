/*
 * Stores a token and city in the session, then builds several kinds of address and one error
 * message and prints them.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the library as the app would, with Robolectric standing in for Android; prints, asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // The token and city are stored first because the session addresses read them from
        // SessionStore when built.
        SessionStore.getInstance(context).setToken("abc123");
        SessionStore.getInstance(context).setCity("shanghai");

        ApiUrls urls = ApiUrls.getInstance(context);
        List<NameValuePair> params = Arrays.<NameValuePair>asList(
                new BasicNameValuePair("sort", "price"), new BasicNameValuePair("page", "1"));
        System.out.println("token request: " + urls.getTokenUrl());
        System.out.println("login:         " + urls.getLoginUrl());
        // The sort=price&page=1 parameters are added after the city, in list order.
        System.out.println("product list:  " + urls.getProductListUrl(params));
        System.out.println("small image:   " + urls.getSmallImageUrl("7"));
        System.out.println("error message: " + new ErrorMessages().getMessage("order.found.no"));
    }
}
