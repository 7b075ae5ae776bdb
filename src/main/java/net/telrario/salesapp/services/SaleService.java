/*
 * Caches one list of AppItem per kind in preferences as Gson JSON, together with a key string and
 * a yyyyMMdd day stamp. The kind field picks the three preference names: 1 selects the game set, 2
 * the free set, and any other value the app-sale set. saveItems writes all three entries and
 * loadItems reads the JSON back. isCachedToday compares the stored stamp and key to tell whether
 * the stored list counts as today's.
 */
package net.telrario.salesapp.services;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;
import net.telrario.salesapp.utils.Prefs;

public class SaleService extends KindedService {

    static final String APP_SALE_KEY_PREF = "app_sale_key";
    static final String GAME_SALE_KEY_PREF = "game_sale_key";
    static final String FREE_KEY_PREF = "free_key";

    static final String APP_SALE_VALUE_PREF = "app_sale_value";
    static final String GAME_SALE_VALUE_PREF = "game_sale_value";
    static final String FREE_VALUE_PREF = "free_value";

    static final String APP_SALE_TIMESTAMP_PREF = "app_sale_timestamp";
    static final String GAME_SALE_TIMESTAMP_PREF = "game_sale_timestamp";
    static final String FREE_TIMESTAMP_PREF = "free_timestamp";

    public static SaleService forKind(int kind) {
        SaleService service = new SaleService();
        service.kind = kind;
        return service;
    }

    /**
     * An empty list, as ObjectUtil judges it, or empty JSON writes nothing, so the previous cache
     * stays. An exception is logged, and any entries already written before it stay in place.
     */
    public void saveItems(String key, ArrayList<AppItem> items) {
        if (ObjectUtil.isEmpty(items)) {
            return;
        }

        try {
            Gson gson = new Gson();
            String json = gson.toJson(items);

            if (ObjectUtil.isEmpty(json)) { return; }

            Prefs.putString(getValuePref(), json);
            Prefs.putString(getKeyPref(), key);
            Prefs.putInt(getTimestampPref(), getTodayDate());
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Returns an empty list when nothing is stored, or when the JSON cannot be parsed into AppItem
     * objects.
     */
    public ArrayList<AppItem> loadItems() {

        String json = Prefs.getString(getValuePref(), "");
        if (ObjectUtil.isEmpty(json)) {
            return new ArrayList<>();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds AppItem
        // objects rather than generic maps.
        Type listType = new TypeToken<ArrayList<AppItem>>(){}.getType();
        ArrayList<AppItem> items = new ArrayList<>();

        try {
            Gson gson = new Gson();
            items = gson.fromJson(json, listType);
        } catch (Exception e) {
            Logger.exception(e);
            items = new ArrayList<>();
        }

        return items;
    }

    /**
     * Deserializes the whole stored list just to count it.
     */
    public int getItemCount() {
        return loadItems().size();
    }

    public String getKeyPref() {
        if (kind == 1) {
            return GAME_SALE_KEY_PREF;
        } else if (kind == 2) {
            return FREE_KEY_PREF;
        }

        return APP_SALE_KEY_PREF;
    }

    public String getValuePref() {
        if (kind == 1) {
            return GAME_SALE_VALUE_PREF;
        } else if (kind == 2) {
            return FREE_VALUE_PREF;
        }

        return APP_SALE_VALUE_PREF;
    }

    /**
     * Formats today in the default time zone as yyyyMMdd and parses it as an int, so a later day
     * gives a larger number. Eight digits fit easily in an int.
     */
    public int getTodayDate() {
        String DATE_FORMAT = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String date = sdf.format(new Date());

        return Integer.parseInt(date);
    }

    public String getTimestampPref() {
        if (kind == 1) {
            return GAME_SALE_TIMESTAMP_PREF;
        } else if (kind == 2) {
            return FREE_TIMESTAMP_PREF;
        }

        return APP_SALE_TIMESTAMP_PREF;
    }

    /**
     * Uses the kind argument, not this service's kind field. Any exception from the book lookup or
     * read is logged, and null is returned.
     */
    @Nullable
    public String readItemsTimestamp(int kind) {
        try {
            return SalesApp.getBook(kind).read("items_timestamp");
        } catch (Exception e) {
            Logger.exception(e);
        }

        return null;
    }

    /**
     * A stamp that was never written reads as 0, so today is greater and the result is false; a
     * stamp from an earlier day fails the same way. Past that check, the stored key must equal
     * "data" exactly.
     */
    public boolean isCachedToday() {
        int timestamp = Prefs.getInt(getTimestampPref(), 0);

        int today = getTodayDate();
        if (today > timestamp) {
            return false;
        }

        String key = Prefs.getString(getKeyPref(), "");
        if (ObjectUtil.isEmpty(key)) {
            return false;
        }

        return key.equals("data");
    }

}
