/*
 * Stores and reads string values in one named, app-private preferences file, looking it up by name
 * on each call.
 */
package g.main;

import android.content.Context;

/**
 * The SDK's own private preferences file.
 */
public class SharedPreferencesUtil {

    private static final String PREFS_NAME = "gsdk_core_prefs";

    public static void putString(String key, String value, Context context) {
        // apply() commits in memory at once and writes to disk in the background.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
