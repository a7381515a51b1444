/*
 * Keeps the session token and city in the app-private SharedPreferences file "session", reached
 * through one shared instance. Unset values read back as empty strings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    private static SessionStore instance;
    private SharedPreferences preferences;

    private SessionStore(Context context) {
        this.preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static SessionStore getInstance(Context context) {
        // Only the first caller's Context builds the instance, and later contexts are ignored.
        if (instance == null)
            instance = new SessionStore(context);
        return instance;
    }

    public String getToken() {
        return this.preferences.getString("token", "");
    }

    public void setToken(String token) {
        // Using apply() updates memory at once and writes to disk later, so a following getToken
        // sees the new value.
        this.preferences.edit().putString("token", token).apply();
    }

    public String getCity() {
        return this.preferences.getString("city", "");
    }

    public void setCity(String city) {
        this.preferences.edit().putString("city", city).apply();
    }

}
