/*
 * Wraps one private SharedPreferences file named game. Reads fall back to the given default, and
 * writes are applied and logged.
 */
package platform;

import android.content.Context;
import android.content.SharedPreferences;

import app.logging.LogLevel;
import app.logging.TaggedLogger;

/**
 * The app's key-value storage: the shared preferences that the settings and the language are kept in.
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
        // apply updates memory at once and writes to disk in the background, so this call does not
        // block.
        preferences.edit().putString(key, value).apply();
        TaggedLogger.root.log(LogLevel.Info, "Storage", key + " = " + value);
    }
}
