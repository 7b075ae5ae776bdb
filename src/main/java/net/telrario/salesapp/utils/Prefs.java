/*
 * Stores one context set by init and forwards each read and write to SharedPrefsUtil with it, so
 * callers need no context. init must run first, because context stays null until then.
 */
package net.telrario.salesapp.utils;

import android.content.Context;

/** SharedPrefsUtil bound to the application context that SalesApp hands over at start. */
public final class Prefs {
    private static Context context;

    private Prefs() {
    }

    public static void init(Context appContext) {
        // Taking the application context means an activity passed in is not held beyond its life.
        context = appContext.getApplicationContext();
    }

    public static void putString(String key, String value) {
        SharedPrefsUtil.putString(context, key, value);
    }

    public static void putInt(String key, int value) {
        SharedPrefsUtil.putInt(context, key, value);
    }

    public static String getString(String key, String defValue) {
        return SharedPrefsUtil.getString(context, key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return SharedPrefsUtil.getInt(context, key, defValue);
    }
}
