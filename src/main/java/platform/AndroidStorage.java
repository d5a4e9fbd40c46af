package platform;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value storage: the shared preferences that the settings and the viewport are kept in.
 */
public final class AndroidStorage {
    private final SharedPreferences preferences;

    public AndroidStorage(Context context) {
        this.preferences = context.getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
