/*
 * Drives MainActivity on the AppTestBase setup to check the About page, the fourth tab under
 * fragment tag "f3". It checks the page's texts in layout order, its icons and the intents its
 * rows start, then how back presses move between tabs and exit. Row clicks are read back through
 * the next started activity that Robolectric records.
 */
package net.telrario.salesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telrario.salesapp.services.SettingsPrefs;
import net.telrario.salesapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

public class AboutBackTest extends AppTestBase {

    @Test
    public void aboutTabShowsItsCardsAndRunsTheirActions() throws Exception {
        // Two items give the first tab a list to load before switching away from it.
        writeDoc("app_sale", System.currentTimeMillis(), item("com.v.a", "A", 1, 4), item("com.v.b", "B", 1, 4));
        // Mode 2 is why the Theme row reads "Dark" below.
        SettingsPrefs.forContext(app).setThemeMode(2);
        MainActivity activity = startMain();
        waitForRows(activity, "f0", 3);
        // Waiting until a subtitle is shown makes the null check after switching to About
        // meaningful; without it, the subtitle could simply not be set yet.
        waitUntil(() -> activity.getSupportActionBar().getSubtitle() != null);

        nav(activity).setSelectedItemId(ResourceIds.ViewIds.navAbout);
        assertNull(activity.getSupportActionBar().getSubtitle());
        assertFalse(((Toolbar) activity.findViewById(ResourceIds.ViewIds.toolbar)).getMenu().findItem(ResourceIds.ViewIds.sortMenu).isVisible());

        View page = about(activity);
        List<String> texts = new ArrayList<>();
        for (TextView view : views(page, TextView.class)) texts.add(view.getText().toString());
        // views walks depth first, so this one list fixes both the texts and their order on the
        // page.
        assertEquals(Arrays.asList("Sales", "1.8.0", "Theme", "Dark",
                "Support", "Send feedback", "Rate the app", "Info", "Prices come from the store and may change at any time.",
                "Other apps", "Office Reader", "Read office documents", "Open Office Viewer", "View open document files",
                "Web", "Visit our website"), texts);
        views(page, ImageView.class).forEach(icon -> assertNotNull(icon.getDrawable()));

        // The feedback row starts a SENDTO mail intent carrying a fixed address and subject.
        Intent mail = click(activity, row(page, "Send feedback"));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@vendor-apps.example", mail.getDataString());
        assertEquals("Sales feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The info row only shows text and takes no clicks.
        assertFalse(row(page, "Info").isClickable());
        // The rate row and the other-app rows all open market details pages by package id.
        assertEquals("market://details?id=com.example.salesapp", click(activity, row(page, "Rate the app")).getDataString());
        assertEquals("market://details?id=com.example.officereader", click(activity, row(page, "Office Reader")).getDataString());
        assertEquals("market://details?id=com.example.openofficeviewer", click(activity, row(page, "Open Office Viewer")).getDataString());
        Intent web = click(activity, row(page, "Visit our website"));
        assertEquals("http://vendor-apps.example/", web.getDataString());
        // The website opens in a custom tab whose toolbar colour is passed as an extra; reading 0
        // would mean the extra is missing.
        assertEquals(0xFF1565C0, web.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void backReturnsToTheFirstTabThenAsksBeforeExiting() {
        // Back from another tab goes to the first tab without a toast; back on the first tab shows
        // the exit prompt instead of finishing.
        MainActivity activity = startMain();
        nav(activity).setSelectedItemId(ResourceIds.ViewIds.navFree);
        back(activity);
        assertEquals(ResourceIds.ViewIds.navApps, nav(activity).getSelectedItemId());
        assertNull(latestToast());

        back(activity);
        assertEquals("Press back again to exit", latestToast());
        // Switching to tab 3 clears the pending exit. The next two backs return to the first tab
        // and prompt again, making two toasts in all, and only the back after that finishes.
        activity.onTabSelected(3, false);
        back(activity);
        back(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeLabelFollowsTheModeAndFeedbackNamesTheDevice() {
        // The index is the mode; mode 3 lies beyond the named ones and reads like 0.
        String[] labels = {"System default", "Light", "Dark", "System default"};
        for (int mode = 0; mode < labels.length; mode++) {
            SettingsPrefs.forContext(app).setThemeMode(mode);
            MainActivity activity = startMain();
            // get(1) is the row's second text, the value after its title.
            assertEquals(labels[mode], views(row(about(activity), "Theme"), TextView.class).get(1).getText().toString());
        }

        // The build fields are set before the activity starts.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 9");
        MainActivity activity = startMain();
        Intent mail = click(activity, row(about(activity), "Send feedback"));
        // The body begins with three newlines and ends with the SDK level and manufacturer/model.
        assertEquals("\n\n\nAndroid SDK 35, device Acme/Phone 9", mail.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checks on, the mail intent resolves to nothing, and the test passes only
        // if that failure is caught inside the click.
        shadowOf(app).checkActivities(true); // no mail app: the click is only logged
        click(activity, row(about(activity), "Send feedback"));
    }

    private static BottomNavigationView nav(MainActivity activity) {
        return activity.findViewById(ResourceIds.ViewIds.bottomNavigation);
    }

    private static void back(MainActivity activity) {
        // Goes through the dispatcher, so the activity's registered back callbacks run as they
        // would for a real back press.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    private static View about(MainActivity activity) {
        // The About page's fragment sits under tag "f3", and its view exists only once that page
        // has been created.
        return activity.getSupportFragmentManager().findFragmentByTag("f3").getView();
    }

    /** Clicks the row; returns the activity it started. */
    private static Intent click(MainActivity activity, View row) {
        row.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The about page's row that shows the text. */
    private static View row(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Two parents up from the text view is the clickable row, which depends on how the row's
        // layout nests. The first match is used.
        return (View) found.get(0).getParent().getParent();
    }

    /**
     * Collects matching views depth first in child order, each view before its children.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
