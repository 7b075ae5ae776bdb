/*
 * Reads and writes single values in one preferences file, named after the package plus
 * "_preferences", the same file that PreferenceManager's default preferences use.
 */
package net.telrario.salesapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes the app's default shared preferences. */
public final class SharedPrefsUtil {

    private SharedPrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        // Looked up on each call; the framework caches the SharedPreferences object per name, so
        // repeated calls get the same object.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // after sees the value even before it is saved.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** An absent key reads as "". */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        // A key stored with another type makes the getter throw ClassCastException rather than
        // return the default.
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }
}
