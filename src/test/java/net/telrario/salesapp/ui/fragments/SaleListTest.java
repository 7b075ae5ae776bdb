package net.telrario.salesapp.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.telrario.salesapp.AppTestBase;
import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.ui.activities.MainActivity;
import net.telrario.salesapp.ui.adapters.AppItemAdapter;
import net.telrario.salesapp.utils.TimeUtil;

import org.junit.Test;

public class SaleListTest extends AppTestBase {

    private static String subtitle(MainActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getSubtitle());
    }

    private static AppItem[] items(String prefix, int count) {
        AppItem[] items = new AppItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = item("com.example." + prefix + i, prefix + (char) ('a' + i), 1f, 4f);
        }
        return items;
    }

    @Test
    public void tabsShowTheStoreListWithoutUnnamedOrHiddenEntries() throws Exception {
        long now = System.currentTimeMillis();
        AppItem hidden = item("com.example.hidden", "Hidden", 1f, 4f);
        writeDoc("app_sale", now - 30 * MINUTE, item("com.example.b", "bravo", 1.99f, 4f),
                item("com.example.a", "Alpha", 0f, 3f), item("com.example.x", "", 1f, 1f), hidden);
        writeDoc("game_sale", now - 30 * MINUTE, item("com.example.g", "Go", 2f, 5f), item(null, "No id", 1f, 1f));
        SalesApp.getBook(1000).write("items", new ArrayList<>(Collections.singletonList(hidden)));
        restartApp();

        MainActivity activity = startMain();

        assertEquals(Arrays.asList("Alpha", "bravo", "ad"), waitForRows(activity, "f0", 3));
        // The count is taken before the hidden entry leaves the list.
        waitUntil(() -> "3 | 30 minutes ago".equals(subtitle(activity)));
        assertEquals(Arrays.asList("Go", "ad"), waitForRows(activity, "f1", 2));
        activity.onTabSelected(1, false);
        assertEquals("Games", activity.getSupportActionBar().getTitle().toString());
        assertTrue(subtitle(activity), subtitle(activity).startsWith("1 | "));
        waitUntil(() -> SalesApp.getBook(0).contains("timestamp"));
        List<AppItem> cached = SalesApp.getBook(0).read("items");
        assertEquals(2, cached.size());
    }

    @Test
    public void listsComeFromTheCacheForAnHourThenFromTheStore() throws Exception {
        long now = System.currentTimeMillis();
        writeDoc("app_sale", now, item("com.example.a", "Alpha", 1f, 1f));
        waitForRows(startMain(), "f0", 2);
        waitUntil(() -> SalesApp.getBook(0).contains("timestamp"));

        writeDoc("app_sale", now, item("com.example.b", "Beta", 1f, 1f));
        assertEquals(Arrays.asList("Alpha", "ad"), waitForRows(startMain(), "f0", 2));

        SalesApp.getBook(0).write("timestamp", now - 61 * MINUTE);
        assertEquals(Arrays.asList("Beta", "ad"), waitForRows(startMain(), "f0", 2));
    }

    @Test
    public void oneAdRowAfterTheFifthAppOrTheTwelfthItemOrAtTheEnd() throws Exception {
        long now = System.currentTimeMillis();
        writeDoc("app_sale", now, items("app", 7));
        writeDoc("game_sale", now, items("game", 13));
        writeDoc("free", now, items("free", 3));

        MainActivity activity = startMain();

        assertEquals(5, waitForRows(activity, "f0", 8).indexOf("ad"));
        assertEquals(12, waitForRows(activity, "f1", 14).indexOf("ad"));
        assertEquals(3, waitForRows(activity, "f2", 4).indexOf("ad"));
    }

    @Test
    public void rowsShowPriceRatingCountAndWhatIsPresent() throws Exception {
        AppItem paid = item("com.example.paid", "Paid", 1.99f, 4.5f);
        paid.ratingCount = "1500";
        paid.publisher = "Example Labs";
        paid.subCategory = "Tools";
        AppItem free = item("com.example.free", "Zero", 0f, 0f);
        free.fullPrice = null;
        writeDoc("app_sale", System.currentTimeMillis(), paid, free);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.free";
        shadowOf(app.getPackageManager()).installPackage(installed);

        MainActivity activity = startMain();
        waitForRows(activity, "f0", 3);
        RecyclerView list = list(activity, "f0");
        View paidRow = list.getChildAt(0);
        View freeRow = list.getChildAt(1);

        assertEquals("$1.99", text(paidRow, ResourceIds.ViewIds.appPrice));
        assertEquals("FREE", text(freeRow, ResourceIds.ViewIds.appPrice));
        CharSequence rating = ((TextView) paidRow.findViewById(ResourceIds.ViewIds.appRating)).getText();
        assertEquals("$9.99 | \u2605 4.5 (1.5 K)", rating.toString());
        assertEquals(1, ((Spanned) rating).getSpans(0, 5, StrikethroughSpan.class).length);
        assertEquals(" | Installed", text(freeRow, ResourceIds.ViewIds.appRating));
        assertEquals(View.VISIBLE, paidRow.findViewById(ResourceIds.ViewIds.appPublisher).getVisibility());
        assertEquals(View.GONE, freeRow.findViewById(ResourceIds.ViewIds.appPublisher).getVisibility());
        assertEquals(View.GONE, freeRow.findViewById(ResourceIds.ViewIds.appSubCategory).getVisibility());
        assertEquals("999", AppItemAdapter.getFormatNumber("999"));
        assertEquals("2.5 M", AppItemAdapter.getFormatNumber("2500000"));
        assertEquals("", AppItemAdapter.getFormatNumber("many"));
    }

    @Test
    public void storeTimestampsAreKeptInOnePatternAndShownRawAfterSixHours() throws Exception {
        String time = "2025-12-16 04:00:00";
        assertEquals(time, TimeUtil.parseTimestamp("Timestamp(seconds=1765857600, nanoseconds=0)"));
        assertEquals(time, TimeUtil.parseTimestamp("1765857600"));
        assertEquals(time, TimeUtil.parseTimestamp("1765857600000"));
        assertEquals(time, TimeUtil.parseTimestamp(time));
        assertEquals("", TimeUtil.parseTimestamp("null"));
        assertEquals("", TimeUtil.formatTime("null"));

        long old = System.currentTimeMillis() - 7 * 60 * MINUTE;
        writeDoc("app_sale", old, item("com.example.a", "Alpha", 1f, 1f));
        MainActivity activity = startMain();
        waitUntil(() -> TimeUtil.parseTimestamp(String.valueOf(old)).equals(subtitle(activity)));
    }

    @Test
    public void pullToRefreshReloadsAndAFailedReadKeepsTheList() throws Exception {
        long now = System.currentTimeMillis();
        writeDoc("app_sale", now, item("com.example.a", "Alpha", 1f, 1f));
        MainActivity activity = startMain();
        waitForRows(activity, "f0", 2);
        waitUntil(() -> SalesApp.getBook(0).contains("timestamp"));
        AppFragment fragment = (AppFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout spinner =
                fragment.getView().findViewById(ResourceIds.ViewIds.swipeRefresh);

        writeDoc("app_sale", now, item("com.example.b", "Beta", 1f, 1f), item("com.example.c", "Gamma", 1f, 1f));
        SalesApp.getBook(0).write("timestamp", now - 61 * MINUTE);
        fragment.refreshListener.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Beta", "Gamma", "ad"), waitForRows(activity, "f0", 3));
        waitUntil(() -> !spinner.isRefreshing());

        try (FileWriter out = new FileWriter(new File(store, "app_sale/data.json"))) {
            out.write("not json");
        }
        SalesApp.getBook(0).write("timestamp", now - 61 * MINUTE);
        fragment.refreshListener.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> !spinner.isRefreshing());
        assertEquals(Arrays.asList("Beta", "Gamma", "ad"), rows(activity, "f0"));
    }

    @Test
    public void aTabChangeOfflineShowsTheNoNetworkToast() {
        MainActivity activity = startMain();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        activity.onTabSelected(1, false);

        assertEquals("No network connection", latestToast());
        assertFalse(subtitle(activity).isEmpty());
    }
}
