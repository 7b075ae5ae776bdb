/*
 * Drives the hidden-apps screen, DisAppsActivity, from start to finish. Apps are hidden through
 * AddItemTask, as the sale lists hide them. The screen is then opened from MainActivity's menu or
 * started directly, and the tests check its rows, its bottom-sheet actions, restoring an app, back
 * navigation and row reuse. Hidden items live in book 1000 and their ids in SalesApp's id set, and
 * restoring an app removes it from both. The list also holds one 'ad' row, so n hidden apps show n
 * + 1 rows; with five apps the ad sits after the fourth.
 */
package net.telrario.salesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.tasks.AddItemTask;
import net.telrario.salesapp.ui.activities.AbsActivity;
import net.telrario.salesapp.ui.activities.DisAppsActivity;
import net.telrario.salesapp.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class HiddenAppsTest extends AppTestBase {
    /**
     * Both the expected action-bar title and the tag that list and waitForRows look up on this
     * screen, where the main screen passes 'f0'.
     */
    private static final String SCREEN = "Hidden apps";

    @Test
    public void hiddenAppsOpenFromTheMenuAndRestoreAnApp() throws Exception {
        AppItem[] apps = new AppItem[6];
        // Ids run from com.v.a to com.v.f with names A to F; for example, i = 1 gives com.v.b
        // named 'B'.
        for (int i = 0; i < 6; i++) apps[i] = item("com.v." + (char) ('a' + i), "" + (char) ('A' + i), 1, 4);
        apps[1].publisher = "Vendor";
        apps[1].publisherId = "vendor.dev";
        writeDoc("app_sale", System.currentTimeMillis(), apps);
        // Hides the first five apps only, so F stays on the sale list.
        hide(Arrays.copyOf(apps, 5));
        restartApp(); // hidden ids are read back from book 1000
        MainActivity main = startMain();
        // With A to E hidden, only F and the ad row are left under 'f0'.
        assertFalse(waitForRows(main, "f0", 2).contains("B"));

        main.onOptionsItemSelected(new RoboMenuItem(ResourceIds.ViewIds.disAppsMenu));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DisAppsActivity.class.getName(), started.getComponent().getClassName());
        // Starts the intent the menu produced, so the screen gets exactly what MainActivity sent.
        DisAppsActivity screen = start(DisAppsActivity.class, started);
        assertEquals(ResourceIds.StyleIds.dis_apps_theme, screen.getThemeResId());
        ActionBar bar = screen.getSupportActionBar();
        assertEquals(SCREEN, bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Hidden apps keep the order they were hidden in, with the ad row placed after the fourth.
        assertEquals(Arrays.asList("A", "B", "C", "D", "ad", "E"), waitForRows(screen, SCREEN, 6));

        // Tapping B's row opens its store page by package id.
        list(screen, SCREEN).getChildAt(1).performClick();
        assertEquals("market://details?id=com.v.b", shadowOf(screen).getNextStartedActivity().getDataString());
        // B has a publisherId, so its sheet ends with 'More from this publisher'; sheetAction
        // returns the titles shown before the click.
        assertEquals(Arrays.asList("Open in store", "Share", "Restore", "More from this publisher"), sheetAction(screen, 1, "Share"));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.v.b", share.getStringExtra(Intent.EXTRA_TEXT));
        sheetAction(screen, 1, "More from this publisher");
        assertEquals("market://dev?id=vendor.dev", shadowOf(screen).getNextStartedActivity().getDataString());
        sheetAction(screen, 1, "Restore");
        waitUntil(() -> "B restored".equals(latestToast()));
        // B's row is gone, and with five rows left the ad moves to the end.
        assertEquals(Arrays.asList("A", "C", "D", "E", "ad"), waitForRows(screen, SCREEN, 5));
        assertFalse(SalesApp.containsId("com.v.b"));
        // Book 1000 keeps the other four hidden items.
        assertEquals(4, SalesApp.getBook(1000).read("items", new ArrayList<AppItem>()).size());

        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());

        SalesApp.getBook(0).destroy(); // the cached list is past its hour: the next load is from the store
        // The reload uses the doc written above, where B is no longer hidden, so B, F and the ad
        // row show.
        assertTrue(waitForRows(startMain(), "f0", 3).contains("B"));
    }

    @Test
    public void nothingHiddenGivesAToastAndTheLastRestoreCloses() throws Exception {
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(ResourceIds.ViewIds.disAppsMenu));
        // With nothing hidden, the menu only shows a toast and starts no activity.
        assertEquals("No hidden apps yet", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        DisAppsActivity empty = start(DisAppsActivity.class, null);
        // Started directly with nothing to show, the screen finishes itself.
        waitUntil(empty::isFinishing);

        hide(item("com.vendor.keep", "Keep", 1, 4));

        DisAppsActivity screen = start(DisAppsActivity.class, null);
        assertEquals(Arrays.asList("Keep", "ad"), waitForRows(screen, SCREEN, 2));
        // Restoring the only hidden app closes the screen and leaves the id set empty.
        sheetAction(screen, 0, "Restore");
        waitUntil(screen::isFinishing);
        assertEquals(0, SalesApp.getIdCount());
    }

    @Test
    public void restoringTwoAppsBeforeTheirTasksEndTakesEachOwnRow() {
        hide(item("com.v.a", "A", 1, 4), item("com.v.b", "B", 1, 4), item("com.v.c", "C", 1, 4));
        DisAppsActivity screen = start(DisAppsActivity.class, null);
        waitForRows(screen, SCREEN, 4);
        // With no animator, removals are reported at once and in order.
        list(screen, SCREEN).setItemAnimator(null);
        List<Integer> removed = removals(list(screen, SCREEN));
        // Submitted tasks are dropped and never run, so both restores are still pending when the
        // second row is tapped.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });

        sheetAction(screen, 0, "Restore");
        waitForRows(screen, SCREEN, 3);
        sheetAction(screen, 0, "Restore");
        // Each restore removes the row it was chosen on, at position 0 each time, as soon as
        // Restore is picked rather than when its task ends.
        assertEquals(Arrays.asList(0, 0), removed);
        assertEquals(Arrays.asList("C", "ad"), waitForRows(screen, SCREEN, 2));
    }

    @Test
    public void aReusedRowDropsTheOldLogoAndShowsTheNewPublisher() throws Exception {
        // Writes a real 8x8 PNG to a temp file so one row has a logo URI that loads.
        File png = File.createTempFile("logo", ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppItem logo = item("com.v.logo", "Logo", 1, 4), known = item("com.v.known", "Known", 1, 4);
        logo.logoUrl = Uri.fromFile(png).toString();
        known.publisher = "Vendor";
        hide(logo, item("com.v.plain", "Plain", 1, 4), known);
        DisAppsActivity screen = start(DisAppsActivity.class, null);
        RecyclerView list = list(screen, SCREEN);
        waitForRows(screen, SCREEN, 4);
        // Row 0 holds Logo; waiting for its drawable makes sure the load has finished before the
        // holder is reused.
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        ImageView image = row.itemView.findViewById(ResourceIds.ViewIds.appLogo);
        waitUntil(() -> image.getDrawable() != null);

        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 1);
        // After the same holder is rebound to position 1, Plain with no logo, the loaded drawable
        // must be cleared, or a reused row would show the previous app's logo.
        assertNull(image.getDrawable());
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 2);
        // Position 2 is Known, which has a publisher name, so the reused row must show the
        // publisher view again.
        assertEquals(View.VISIBLE, row.itemView.findViewById(ResourceIds.ViewIds.appPublisher).getVisibility());
    }

    @Test
    public void theScreenCanPutAFragmentOnTheBackStack() throws Exception {
        hide(item("com.v.keep", "Keep", 1, 4));
        DisAppsActivity screen = start(DisAppsActivity.class, null);
        // replaceFragment is not public on AbsActivity, so it is reached by reflection; the final
        // true puts the change on the back stack, as the entry count then shows.
        Method replace = AbsActivity.class.getDeclaredMethod("replaceFragment", Fragment.class, int.class, String.class, boolean.class);
        replace.setAccessible(true);
        replace.invoke(screen, new Fragment(), ResourceIds.ViewIds.container, "other", true);
        assertEquals(1, screen.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("other").isAdded());

        // Back pops the added fragment, and the hidden list shows again.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Arrays.asList("Keep", "ad"), waitForRows(screen, SCREEN, 2));
    }

    /** Hides the apps as the sale lists' sheet does, through AddItemTask. */
    private static void hide(AppItem... items) {
        // Each hide waits until its TaskCalls records a result, so tasks run one at a time in the
        // order given.
        for (AppItem item : items) {
            TaskCalls added = new TaskCalls();
            new AddItemTask(item, added).execute();
            waitUntil(() -> !added.isEmpty());
        }
    }

    /**
     * Opens row's sheet with its more button, records every title, clicks the one named, and waits
     * for the sheet to close so the next call starts from a clean screen.
     */
    private static List<String> sheetAction(FragmentActivity activity, int row, String title) {
        list(activity, SCREEN).getChildAt(row).findViewById(ResourceIds.ViewIds.moreButton).performClick();
        List<String> titles = new ArrayList<>();
        for (MenuItem item : sheet(activity).getMenus()) titles.add(item.getTitle().toString());
        clickSheetRow(activity, title);
        waitUntil(() -> sheet(activity) == null);
        return titles;
    }
}
