/*
 * Reads and writes user settings through SharedPrefsUtil, using the Context passed to forContext.
 * The settings are a stored timestamp string, a sort order for each list kind, the theme mode, and
 * the time of the last ad click. Sort orders and the theme default to 0 when unset. The ad-click
 * time drives isAdEnabled, which stays false for one day after recordAdClick.
 */
package net.telrario.salesapp.services;

import android.content.Context;

import androidx.annotation.NonNull;

import net.telrario.salesapp.utils.SharedPrefsUtil;

public class SettingsPrefs {

    static final String FIREBASE_STORE_TIMESTAMP_PREF = "firebase_store_timestamp";
    static final String AD_CLICK_TIMESTAMP_PREF = "ad_click_timestamp";

    static String sortAppsKey = "key_sort_apps";
    static String sortGamesKey = "key_sort_games";
    static String sortFreeKey = "key_sort_free";
    static String themeKey = "key_theme";


    private Context context;

    public static SettingsPrefs forContext(@NonNull Context context) {
        SettingsPrefs prefs = new SettingsPrefs();
        prefs.context = context;

        return prefs;
    }

    //region Setter
    public void setFirebaseStoreTimestamp(String value) {
        SharedPrefsUtil.putString(context, FIREBASE_STORE_TIMESTAMP_PREF, value);
    }

    /**
     * requestKind 0 maps to apps, 1 to games and 2 to free. Any other value falls back to the apps
     * key because key starts there.
     */
    public void setSortOrder(int requestKind, int value) {
        String key = sortAppsKey;

        if (requestKind == 0) {
            key = sortAppsKey;
        } else if (requestKind == 1) {
            key = sortGamesKey;
        } else if (requestKind == 2) {
            key = sortFreeKey;
        }

        SharedPrefsUtil.putInt(context, key, value);
    }

    public void setThemeMode(int value) {
        SharedPrefsUtil.putInt(context, themeKey, value);
    }

    /**
     * Stores wall-clock milliseconds, so changing the device clock shifts when the one-day window
     * ends.
     */
    public void recordAdClick() {
        long timestamp = System.currentTimeMillis();
        SharedPrefsUtil.putLong(context, AD_CLICK_TIMESTAMP_PREF, timestamp);
    }
    //endregion

    //region Getter
    public String getFirebaseStoreTimestamp() {
        return SharedPrefsUtil.getString(context, FIREBASE_STORE_TIMESTAMP_PREF);
    }

    protected String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * Uses the same kind-to-key mapping as setSortOrder, and returns 0 when nothing is stored.
     */
    public int getSortOrder(int requestKind) {
        String key = sortAppsKey;

        if (requestKind == 0) {
            key = sortAppsKey;
        } else if (requestKind == 1) {
            key = sortGamesKey;
        } else if (requestKind == 2) {
            key = sortFreeKey;
        }

        return SharedPrefsUtil.getInt(context, key, 0);
    }

    public int getThemeMode() {
        return SharedPrefsUtil.getInt(context, themeKey, 0);
    }

    //endregion

    //region Set Checker
    public boolean isAdClickExpired() {
        // With no click recorded the saved value is 0, so the deadline is 86400000 ms after the
        // epoch and any current time is past it. After a click at time t, the result stays false
        // until the clock passes t + 86400000.
        long savedTimestamp = SharedPrefsUtil.getLong(context, AD_CLICK_TIMESTAMP_PREF, 0L);
        // one day in milliseconds
        long ONE_DAY_MILLISECONDS = 86400000L;
        long nextClickTimestamp = savedTimestamp + ONE_DAY_MILLISECONDS;

        return System.currentTimeMillis() > nextClickTimestamp;
    }

    /**
     * Ad rows are shown unless an ad was clicked within the last day.
     */
    public boolean isAdEnabled() {
        return isAdClickExpired();
    }
    //endregion

}
