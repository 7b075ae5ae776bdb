/*
 * Exercises small helpers under Robolectric: relative-time wording, opening the store by its own
 * scheme or by web page, launching custom tabs, the per-kind sale cache of SaleService, and
 * switching night mode. The fields and helpers app, controller, startMain, item and MINUTE are
 * used without being declared or imported here, so they come from AppTestBase. The night-mode test
 * changes AppCompat's process-wide default, which is why resetNightMode runs after every test.
 */
package net.telrario.salesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.Date;

import net.bradalin.android.timeago.TimeAgo;
import net.telrario.appstore.AmazonStore;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.services.SaleService;
import net.telrario.salesapp.ui.activities.MainActivity;
import net.telrario.salesapp.utils.Prefs;

import share.CustomTabLauncher;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

public class HelpersTest extends AppTestBase {
    /**
     * Prefix of every web-page fallback URL; the tests append a p= or s= query to it, so the
     * expected strings rely on it ending in '?'.
     */
    private static final String WEB = "https://www.amazon.com/gp/mas/dl/android?";

    @After
    public void resetNightMode() {
        // The default night mode is static and outlives this test instance; without the reset,
        // tests that run after setNightMode would start in MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void timeAgoReadsPastTimesFromSecondsToYears() {
        TimeAgo timeAgo = new TimeAgo(app);
        long h = 3600, d = 24 * h;
        // Each pair is an age in seconds and the expected text, and the pairs sit on both sides of
        // a boundary: 44 s still reads in seconds while 45 s is 'a minute ago', and 42 h - 1 s is
        // one day while 42 h is two.
        Object[][] cases = {
            {44L, "44 seconds ago"}, {45L, "a minute ago"}, {89L, "a minute ago"}, {90L, "2 minutes ago"},
            {45 * 60 - 1L, "45 minutes ago"}, {45 * 60L, "an hour ago"}, {90 * 60L, "2 hours ago"},
            {d - 1, "24 hours ago"}, {d, "a day ago"}, {42 * h - 1, "a day ago"}, {42 * h, "2 days ago"},
            {30 * d - 1, "30 days ago"}, {30 * d, "a month ago"}, {45 * d, "2 months ago"},
            {100 * d, "3 months ago"}, {365 * d, "a year ago"}, {547 * d, "a year ago"},
            {548 * d, "2 years ago"},
            {-3 * h, "3 hours ago"}, // a future time reads as the past
        };
        for (Object[] c : cases) {
            // Read inside the loop so little time passes between building the timestamp and
            // formatting it; cases one second under a boundary, such as 89 s, leave no slack.
            long now = System.currentTimeMillis();
            // Example: c[0] = 90 gives now - 90000 ms and expects '2 minutes ago'; -3 h gives now
            // + 3 h, a time in the future.
            assertEquals(c[0] + " s", c[1], timeAgo.format(now - (Long) c[0] * 1000));
        }
        assertEquals("5 minutes ago", timeAgo.formatDate(new Date(System.currentTimeMillis() - 5 * MINUTE)));
    }

    /**
     * Activity whose started intents openedUrl pops; each test that uses it builds it first.
     */
    private Activity caller;

    /**
     * Pops the next intent the caller started, so each store call must be followed by exactly one
     * call here; if nothing was started, getAction throws on the null intent.
     */
    private String openedUrl() {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void amazonStoreOpensTheStoreAppWhenInstalledElseTheWebPage() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        AmazonStore store = AmazonStore.create();
        // No package of the store is installed yet, so all three opens below fall back to the web
        // page.
        assertFalse(store.isAmazonInstalled(caller));
        store.openApp(caller, "com.nova.grid");
        // openApp adds showAll=1 to the package query, while openListing below sends the bare p=
        // query.
        assertEquals(WEB + "p=com.nova.grid&showAll=1", openedUrl());
        store.openListing(caller, "com.nova.grid");
        assertEquals(WEB + "p=com.nova.grid", openedUrl());
        store.openSearch(caller, "Paperless");
        assertEquals(WEB + "s=Paperless", openedUrl());

        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo amazon = new PackageInfo();
        amazon.packageName = "com.amazon.venezia";
        // Installing a package under the store's name is enough to switch all three calls to the
        // store's own URI scheme.
        packages.installPackage(amazon);
        assertTrue(store.isAmazonInstalled(caller));
        store.openApp(caller, "com.nova.grid");
        assertEquals("amzn://apps/android?p=com.nova.grid&showAll=1", openedUrl());
        store.openListing(caller, "com.coin.ledger");
        assertEquals("amzn://apps/android?p=com.coin.ledger", openedUrl());
        store.openSearch(caller, "Paperless");
        assertEquals("amzn://apps/android?s=Paperless", openedUrl());

        // The store is installed but nothing takes its scheme: the web page opens instead.
        ResolveInfo browser = new ResolveInfo();
        // Only the web search URL gets a resolving activity, and checkActivities(true) makes
        // starting an unresolved intent throw ActivityNotFoundException, so the store-scheme
        // intent fails and openSearch falls back.
        browser.activityInfo = new ActivityInfo();
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB + "s=Paperless")), browser);
        shadowOf(app).checkActivities(true);
        store.openSearch(caller, "Paperless");
        assertEquals(WEB + "s=Paperless", openedUrl());
    }

    @Test
    public void customTabLauncherOpensTheUrlInACustomTab() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // One https URL and one http URL with a query; both must come through unchanged as the
        // intent data.
        for (String url : new String[] {"https://telrario.net/sales", "http://example.com/a?b=1"}) {
            CustomTabLauncher.create(caller, url).launch();
            Intent intent = shadowOf(caller).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
            // The extras show the intent was built as a custom tab: a session key, the fixed
            // toolbar colour 0xFF1565C0 and a bitmap close icon.
            assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
            assertEquals(0xFF1565C0, intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
            assertTrue(intent.getParcelableExtra(CustomTabsIntent.EXTRA_CLOSE_BUTTON_ICON) instanceof Bitmap);
        }
        // An empty or null URL starts nothing, so after both launches there is no started activity
        // left.
        CustomTabLauncher.create(caller, "").launch();
        CustomTabLauncher.create(caller, null).launch();
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    /**
     * Each item gets the id 'id.' plus its name, price 1 and rating 4.
     */
    private static ArrayList<AppItem> items(String... names) {
        ArrayList<AppItem> list = new ArrayList<>();
        for (String name : names) list.add(item("id." + name, name, 1f, 4f));
        return list;
    }

    @Test
    public void saleServiceCachesOneListPerKind() {
        // Kinds 1 and 2 keep separate lists under the same key 'data'; kind 0 is never saved and
        // stays empty.
        SaleService games = SaleService.forKind(1), free = SaleService.forKind(2);
        games.saveItems("data", items("Alpha", "Beta"));
        free.saveItems("data", items("Gamma"));
        assertEquals("Beta", games.loadItems().get(1).name);
        assertEquals(2, games.getItemCount());
        assertEquals("Gamma", free.loadItems().get(0).name);
        assertTrue(games.isCachedToday());
        assertEquals(0, SaleService.forKind(0).getItemCount());
        assertFalse(SaleService.forKind(0).isCachedToday());

        // An empty list keeps the cache; broken JSON reads as an empty list.
        games.saveItems("data", new ArrayList<>());
        // Saving an empty list leaves the two cached items in place rather than clearing them.
        assertEquals(2, games.getItemCount());
        // Unparsable text written straight into the value pref is read as an empty list instead of
        // throwing.
        Prefs.putString(free.getValuePref(), "[{broken");
        assertEquals(0, free.getItemCount());

        SalesApp.getBook(2).write("items_timestamp", "2024-05-01 10:00:00");
        SalesApp.getBook(1).write("items_timestamp", 42);
        // The argument selects the book, not the service's own kind: a String timestamp comes back
        // as stored, an int gives null, and a book never written gives null.
        assertEquals("2024-05-01 10:00:00", games.readItemsTimestamp(2));
        assertNull(games.readItemsTimestamp(1));
        assertNull(games.readItemsTimestamp(0));
    }

    @Test
    public void cacheIsTodaysOnlyForTheDataKeySavedToday() {
        SaleService apps = SaleService.forKind(0);
        // Only saves under the key 'data' count as today's cache; a save under 'other' does not.
        apps.saveItems("other", items("Alpha"));
        assertFalse("key other", apps.isCachedToday());
        apps.saveItems("data", items("Alpha"));
        assertTrue(apps.isCachedToday());
        // The stored value is a day number compared with getTodayDate: one less reads as stale,
        // while one more still counts as today.
        Prefs.putInt(apps.getTimestampPref(), apps.getTodayDate() - 1);
        assertFalse("saved yesterday", apps.isCachedToday());
        Prefs.putInt(apps.getTimestampPref(), apps.getTodayDate() + 1);
        assertTrue("a later date", apps.isCachedToday());
    }

    @Test
    public void setNightModeSetsAppCompatsModeAndRecreatesTheActivity() {
        MainActivity activity = startMain();
        // The same mode twice: AppCompat leaves the activity alone, setNightMode still recreates it.
        int yes = AppCompatDelegate.MODE_NIGHT_YES, no = AppCompatDelegate.MODE_NIGHT_NO;
        // Modes yes, no, no: the repeated 'no' checks that the screen is rebuilt even when the
        // mode does not change.
        for (int mode : new int[] {yes, no, no}) {
            activity.setNightMode(mode);
            // The recreate is posted to the main looper, so it has to be idled before
            // controller.get returns the new instance.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode());
            assertNotSame(activity, controller.get());
            activity = controller.get();
            // The night bits of the new configuration must match the mode: UI_MODE_NIGHT_YES only
            // when the mode is MODE_NIGHT_YES.
            int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            assertEquals(mode == yes, night == Configuration.UI_MODE_NIGHT_YES);
        }
    }
}
