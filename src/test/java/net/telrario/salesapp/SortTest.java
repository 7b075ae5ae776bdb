/*
 * Checks the main screen's sort sheet: which orders each tab offers, how each order arranges the
 * items, that the choice is stored per tab in SettingsPrefs and survives a restart, and how the
 * chosen row is marked. Every tab gets the same three items with distinct prices and ratings, so
 * each of the six orders gives a different row order.
 */
package net.telrario.salesapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import java.util.Comparator;
import java.util.List;

import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.model.comparators.AppNameComparator;
import net.telrario.salesapp.model.comparators.AppNameReverseComparator;
import net.telrario.salesapp.services.SettingsPrefs;
import net.telrario.salesapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class SortTest extends AppTestBase {
    /**
     * Index 0 is the sheet's header, so order n sits at index n + 1, and SettingsPrefs stores n.
     */
    private static final List<String> ORDERS = asList("SORT BY", "Name (A-Z)", "Name (Z-A)", "Rating (high to low)",
            "Rating (low to high)", "Price (high to low)", "Price (low to high)");

    /** The same three items on every tab; each of the six orders puts them differently. */
    private MainActivity startWithThreeItems() throws Exception {
        for (String collection : new String[] {"app_sale", "game_sale", "free"}) {
            // The third argument is price and the fourth rating, as the sorted results show: alpha
            // 5/4, charlie 3/5, Beta 1/3.
            writeDoc(collection, System.currentTimeMillis() - MINUTE, item("b", "Beta", 1, 3), item("a", "alpha", 5, 4), item("c", "charlie", 3, 5));
        }
        MainActivity activity = startMain();
        // The default name order ignores case: alpha comes before Beta.
        assertEquals(asList("alpha", "Beta", "charlie", "ad"), waitForRows(activity, "f0", 4));
        return activity;
    }

    private static void openSortSheet(MainActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(ResourceIds.ViewIds.sortMenu));
    }

    @Test
    public void sortSheetStoresTheChoiceResortsAndHighlightsIt() throws Exception {
        MainActivity activity = startWithThreeItems();
        openSortSheet(activity);
        assertEquals(ORDERS, sheetTexts(activity));
        assertHighlighted(activity, 0);
        clickSheetRow(activity, "Rating (high to low)");

        // Rating high to low puts charlie (5) before alpha (4) and Beta (3).
        waitUntil(() -> rows(activity, "f0").equals(asList("charlie", "alpha", "Beta", "ad")));
        assertEquals(2, SettingsPrefs.forContext(app).getSortOrder(0));
        // The choice is stored only for tab 0; tab 1 keeps order 0.
        assertEquals(0, SettingsPrefs.forContext(app).getSortOrder(1));
        openSortSheet(activity);
        assertHighlighted(activity, 2);
        sheet(activity).dismiss();

        activity.onTabSelected(3, false);
        // Tab 3 hides the sort menu item.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(ResourceIds.ViewIds.sortMenu).isVisible());

        restartApp();
        assertEquals(asList("charlie", "alpha", "Beta", "ad"), waitForRows(startMain(), "f0", 4));
    }

    /** The chosen row has the accent-coloured title and the checked icon, the others the unchecked icon. */
    private static void assertHighlighted(MainActivity activity, int chosen) {
        int accent = ContextCompat.getColor(activity, ResourceIds.ColorIds.accentColor);
        List<MenuItem> items = sheet(activity).getMenus();
        for (int i = 0; i < items.size(); i++) {
            CharSequence title = items.get(i).getTitle();
            // Only the chosen row's title is Spanned with an accent colour span starting at its
            // first character.
            assertEquals(i == chosen, title instanceof Spanned
                    && ((Spanned) title).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor() == accent);
            assertEquals(i == chosen ? ResourceIds.DrawableIds.checkedIcon : ResourceIds.DrawableIds.uncheckedIcon,
                    shadowOf(items.get(i).getIcon()).getCreatedFromResId());
        }
    }

    @Test
    public void eachSheetRowSortsItsTabByItsOrder() throws Exception {
        MainActivity activity = startWithThreeItems();
        activity.onTabSelected(1, false);
        // rows[k] is the expected list for order k; for example, order 5, price low to high, gives
        // Beta 1, charlie 3, alpha 5.
        String[] rows = {"alpha Beta charlie ad", "charlie Beta alpha ad", "charlie alpha Beta ad",
                "Beta alpha charlie ad", "alpha charlie Beta ad", "Beta charlie alpha ad"};
        // Ends with order 0 so tab 1 goes back to name order and each of the six orders is
        // applied.
        for (int option : new int[] {1, 2, 3, 4, 5, 0}) {
            openSortSheet(activity);
            clickSheetRow(activity, ORDERS.get(option + 1));
            waitUntil(() -> String.join(" ", rows(activity, "f1")).equals(rows[option]));
            assertEquals(option, SettingsPrefs.forContext(app).getSortOrder(1));
        }

        activity.onTabSelected(2, false);
        openSortSheet(activity);
        // Tab 2 offers the header and the four name and rating orders, without the two price
        // orders.
        assertEquals(ORDERS.subList(0, 5), sheetTexts(activity));
        clickSheetRow(activity, "Rating (low to high)");
        waitUntil(() -> String.join(" ", rows(activity, "f2")).equals(rows[3]));
        assertEquals(3, SettingsPrefs.forContext(app).getSortOrder(2));
    }

    @Test
    public void nameComparatorsTreatANamelessItemAsEqual() {
        AppItem named = item("1", "alpha", 1, 1), nameless = item("2", null, 1, 1);
        for (Comparator<AppItem> comparator : asList(new AppNameComparator(), new AppNameReverseComparator())) {
            // A null name compares as equal to a named item in either direction and in both
            // comparators, rather than throwing.
            assertEquals(asList(0, 0), asList(comparator.compare(nameless, named), comparator.compare(named, nameless)));
        }
    }
}
