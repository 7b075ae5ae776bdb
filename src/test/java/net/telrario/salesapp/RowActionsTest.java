/*
 * Checks what each row of the main sale lists does: tapping the row, its publisher label or its
 * more button, the sheet entries that follow, and the Add and Remove tasks that keep the hidden
 * apps. startWithItems writes two collections that share Daily Stride, so hiding an app must reach
 * both tabs. Started intents are read back through Robolectric's queue, and opened turns each one
 * into a package name or a URI string so that plain strings can be compared.
 */
package net.telrario.salesapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.tasks.AddItemTask;
import net.telrario.salesapp.tasks.RemoveItemTask;
import net.telrario.salesapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class RowActionsTest extends AppTestBase {
    private static final int MORE = ResourceIds.ViewIds.moreButton, PUBLISHER = ResourceIds.ViewIds.appPublisher;
    /**
     * Web search prefix the publisher link falls back to when there is no developer id or no page
     * to open.
     */
    private static final String AMAZON_SEARCH = "https://www.amazon.com/gp/mas/dl/android?s=";
    private MainActivity activity;

    /** Three apps: one with a publisher id, one with a publisher name only, one with none. */
    private void startWithItems() throws Exception {
        // Coin Ledger has a publisher id, Daily Stride only a publisher name, and Pocket Notes
        // neither; items a minute old count as fresh.
        AppItem coin = item("com.coin", "Coin Ledger", 1, 4), stride = item("com.stride", "Daily Stride", 1, 4);
        coin.publisher = "Ledgerly";
        coin.publisherId = "ledgerlabs";
        stride.publisher = "Stridely";
        long time = System.currentTimeMillis() - MINUTE;
        writeDoc("app_sale", time, coin, stride, item("com.notes", "Pocket Notes", 1, 4));
        // Daily Stride also appears in the second collection, which is what lets the hide tests
        // check both tabs.
        writeDoc("game_sale", time, stride, item("com.grid", "Nova Grid", 1, 4));
        activity = startMain();
        assertEquals(asList("Coin Ledger", "Daily Stride", "Pocket Notes", "ad"), waitForRows(activity, "f0", 4));
    }

    /** Clicks the row (viewId 0) or a view in it; gives what was started: a component's package, else the link. */
    private String tap(String name, int viewId) {
        // Finds the row by its name's index among the displayed rows, so the named row must be
        // laid out.
        View row = list(activity, "f0").getChildAt(rows(activity, "f0").indexOf(name));
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        return opened();
    }

    private String pick(String sheetRow) {
        clickSheetRow(activity, sheetRow);
        return opened();
    }

    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started; an intent with a component gives its package, otherwise
        // its data URI.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getDataString();
    }

    /** An activity of another package that takes the intents of the filter. */
    private void addActivity(String packageName, IntentFilter filter) {
        // The component needs both an entry and a filter before the package manager can resolve
        // intents to it.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void hidingARowThroughItsSheetDropsItFromEveryTabAndAfterARestart() throws Exception {
        startWithItems();
        // The second tab shows Daily Stride and Nova Grid from game_sale.
        assertEquals(asList("Daily Stride", "Nova Grid", "ad"), waitForRows(activity, "f1", 3));

        tap("Daily Stride", MORE);
        clickSheetRow(activity, "Hide");

        // Hiding shows a toast, drops the row from both tabs, adds the id to SalesApp and stores
        // the item first in book 1000.
        waitUntil(() -> "Daily Stride hidden".equals(latestToast()));
        assertEquals(asList("Coin Ledger", "Pocket Notes", "ad"), waitForRows(activity, "f0", 3));
        assertEquals(asList("Nova Grid", "ad"), waitForRows(activity, "f1", 2));
        assertTrue(SalesApp.containsId("com.stride"));
        assertEquals("Daily Stride", SalesApp.getBook(1000).<List<AppItem>>read("items").get(0).name);

        // Hidden ids are read back after the restart, so Daily Stride stays off the list.
        restartApp();
        activity = startMain();
        assertEquals(asList("Coin Ledger", "Pocket Notes", "ad"), waitForRows(activity, "f0", 3));
    }

    @Test
    public void hidingAfterTheScreenIsRecreatedStillDropsTheRowFromEveryTab() throws Exception {
        startWithItems();
        // After recreate, the hide must still reach the new instance's lists on both tabs.
        controller.recreate();
        activity = controller.get();
        assertEquals(asList("Daily Stride", "Nova Grid", "ad"), waitForRows(activity, "f1", 3));
        waitForRows(activity, "f0", 4);

        tap("Daily Stride", MORE);
        clickSheetRow(activity, "Hide");
        waitUntil(() -> "Daily Stride hidden".equals(latestToast()));
        assertEquals(asList("Nova Grid", "ad"), waitForRows(activity, "f1", 2));
    }

    @Test
    public void hidingTwoRowsBeforeTheirTasksEndTakesEachOwnRow() throws Exception {
        startWithItems();
        list(activity, "f0").setItemAnimator(null);
        List<Integer> removed = removals(list(activity, "f0"));
        // Submitted tasks never run, so both hides are still pending together and each must remove
        // its own row at position 0.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });

        tap("Coin Ledger", MORE);
        clickSheetRow(activity, "Hide");
        waitForRows(activity, "f0", 3);
        tap("Daily Stride", MORE);
        clickSheetRow(activity, "Hide");
        assertEquals(asList(0, 0), removed);
        assertEquals(asList("Pocket Notes", "ad"), waitForRows(activity, "f0", 2));
    }

    @Test
    public void openShareAndPublisherStartTheirIntents() throws Exception {
        // A launcher activity and an icon for com.notes make Pocket Notes count as installed.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        addActivity("com.notes", launcher);
        ColorDrawable icon = new ColorDrawable();
        shadowOf(app.getPackageManager()).setApplicationIcon("com.notes", icon);
        startWithItems();

        // An installed app opens directly, so tapping the row starts its package.
        assertEquals("com.notes", tap("Pocket Notes", 0));
        tap("Pocket Notes", MORE);
        // An installed app's sheet starts with its name and icon and offers 'Open app' instead of
        // 'Open in store'.
        assertEquals(asList("Pocket Notes", "Open app", "Share", "Hide"), sheetTexts(activity));
        assertSame(icon, sheet(activity).getMenus().get(0).getIcon());
        assertEquals("com.notes", pick("Open app"));

        // An app that is not installed opens its store page by package id.
        assertEquals("market://details?id=com.coin", tap("Coin Ledger", 0));
        tap("Coin Ledger", MORE);
        clickSheetRow(activity, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share subject names the app, and the text is its web store link.
        assertEquals(asList(Intent.ACTION_SEND, "Coin Ledger is on Sale", "https://play.google.com/store/apps/details?id=com.coin"),
                asList(share.getAction(), share.getStringExtra(Intent.EXTRA_SUBJECT), share.getStringExtra(Intent.EXTRA_TEXT)));

        // A publisher id opens the developer page; Daily Stride has only a name, so it falls back
        // to a web search for that name.
        assertEquals("market://dev?id=ledgerlabs", tap("Coin Ledger", PUBLISHER));
        tap("Coin Ledger", MORE);
        assertEquals(asList("Coin Ledger", "Open in store", "Share", "Hide", "More from this publisher"), sheetTexts(activity));
        assertEquals("market://dev?id=ledgerlabs", pick("More from this publisher"));
        assertEquals(AMAZON_SEARCH + "Stridely", tap("Daily Stride", PUBLISHER));

        // No store app, a browser for app pages and searches only: the web page; no developer page, a search.
        shadowOf(app).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        // Only https on these two hosts and these two paths resolve, so the store scheme and the
        // developer page do not.
        browser.addDataAuthority("play.google.com", null);
        browser.addDataAuthority("www.amazon.com", null);
        browser.addDataPath("/store/apps/details", 0);
        browser.addDataPath("/gp/mas/dl/android", 0);
        addActivity("com.browser", browser);
        assertEquals("https://play.google.com/store/apps/details?id=com.coin", tap("Coin Ledger", 0));
        // With no developer page to open, the publisher link searches by name, Ledgerly, instead
        // of the id.
        assertEquals(AMAZON_SEARCH + "Ledgerly", tap("Coin Ledger", PUBLISHER));
    }

    @Test
    public void addAndRemoveTasksKeepBook1000AndTheHiddenIds() {
        TaskCalls calls = new TaskCalls();
        // Two adds, a remove of COM.ONE in upper case, a remove of an id never added, and an add
        // and a remove of null.
        for (AsyncTask<String, String, Boolean> task : asList(new AddItemTask(item("com.one", "One", 1, 4), calls),
                new AddItemTask(item("com.two", "Two", 1, 4), calls), new RemoveItemTask(item("COM.ONE", "One", 1, 4), calls),
                new RemoveItemTask(item("com.none", "None", 1, 4), calls), new AddItemTask(null, calls), new RemoveItemTask(null, calls))) {
            int before = calls.size();
            // Runs on the thread pool and waits for a new call before the next task, so the calls
            // are recorded in order.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            waitUntil(() -> calls.size() > before);
        }
        // Removing an id that is not stored still reports 'removed', while a null item reports
        // 'error'.
        assertEquals(asList("added com.one", "added com.two", "removed COM.ONE", "removed com.none", "error", "error"), calls);
        List<AppItem> stored = SalesApp.getBook(1000).read("items");
        // COM.ONE removed com.one, and containsId matches COM.TWO, so ids match here regardless of
        // case.
        assertEquals(asList(1, "com.two", 1, true), asList(stored.size(), stored.get(0).id, SalesApp.getIdCount(), SalesApp.containsId("COM.TWO")));
    }
}
