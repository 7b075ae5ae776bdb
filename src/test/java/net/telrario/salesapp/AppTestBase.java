/*
 * Gives each Robolectric test a freshly started app: a new temp folder named in a system property,
 * emptied Paper books and a rerun of SalesApp.onCreate. Activities that a test starts are tracked
 * and torn down after it. The helpers build items and store documents, start activities, run the
 * main looper until a condition holds, and read lists, toasts and bottom sheets off the screen.
 */
package net.telrario.salesapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.tasks.AddItemTask;
import net.telrario.salesapp.tasks.RemoveItemTask;
import net.telrario.salesapp.ui.activities.MainActivity;
import net.telrario.salesapp.utils.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as it starts (the manifest, SalesApp, MainActivity) on a document store folder of
 * the test's own, with the books and the hidden ids emptied first. The screen is tall enough to
 * lay out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public abstract class AppTestBase {
    /**
     * Milliseconds in a minute, for building document times.
     */
    protected static final long MINUTE = 60 * 1000L;

    protected File store;
    protected SalesApp app;
    protected ActivityController<MainActivity> controller;
    /**
     * Every controller started through startMain or start, kept so endActivities can destroy it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void resetApp() throws Exception {
        // A new folder per test, so documents written by one test never reach another.
        store = Files.createTempDirectory("store").toFile();
        // Set before the app restarts below, and cleared again after the test.
        System.setProperty("salesapp.firestore.dir", store.getPath());
        app = (SalesApp) RuntimeEnvironment.getApplication();
        // Per SalesApp.getBook, 0, 1 and 2 are the tab caches and 1000 holds the hidden apps;
        // destroying them drops data left by earlier tests.
        for (int book : new int[] {0, 1, 2, 1000}) {
            SalesApp.getBook(book).destroy();
        }
        // Runs after the books are gone, so loadIds finds an empty book 1000 and the id set ends
        // up empty.
        restartApp();
    }

    /** Ends the activities a test started, so no later test's night-mode change reaches them. */
    @After
    public void endActivities() {
        System.clearProperty("salesapp.firestore.dir");
        for (ActivityController<?> activity : started) {
            // A test may already have destroyed a controller; the rest go through pause, stop and
            // destroy in lifecycle order.
            if (!activity.get().isDestroyed()) activity.pause().stop().destroy();
        }
    }

    /** What a new start of the process does: statics anew, SalesApp.onCreate again. */
    protected void restartApp() {
        // counts is static and outlives a test in this process, so it is cleared by hand; onCreate
        // then reruns Paper, Prefs, the id load and the ad setup.
        SalesApp.counts.clear();
        app.onCreate();
    }

    /**
     * Every item gets the same full price text; only the id, name, shown price and rating vary.
     */
    protected static AppItem item(String id, String name, float price, float rating) {
        AppItem item = new AppItem();
        item.id = id;
        item.name = name;
        item.displayPrice = price;
        item.fullPrice = "$9.99";
        item.rating = rating;
        return item;
    }

    /** Writes the store's document of a collection, with its time and items. */
    protected void writeDoc(String collection, long time, AppItem... items) throws Exception {
        Map<String, Object> doc = new HashMap<>();
        // The time is stored as text in TimeUtil's UTC pattern.
        doc.put("timestamp", TimeUtil.utcFormat().format(new Date(time)));
        // value holds the items as a JSON string inside the JSON document, not as a nested array.
        doc.put("value", new Gson().toJson(Arrays.asList(items)));
        // The layout is store/collection/data.json; mkdirs does nothing when the folder exists,
        // and writing again replaces the document.
        File dir = new File(store, collection);
        dir.mkdirs();
        try (Writer out = new FileWriter(new File(dir, "data.json"))) {
            new Gson().toJson(doc, out);
        }
    }

    protected MainActivity startMain() {
        // setup() drives the activity through create, start and resume; the controller is kept in
        // the controller field for later lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    protected <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
        started.add(activity);
        return activity.get();
    }

    /** Runs the main looper (and waits for background tasks) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // 500 rounds with 10 ms sleeps give up after about five seconds plus the time spent
        // idling. idle() runs the main thread's queued work, and the sleep lets background threads
        // make progress.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    protected static RecyclerView list(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null while the fragment is absent or its view not yet created.
        return fragment == null || fragment.getView() == null ? null
                : fragment.getView().findViewById(ResourceIds.ViewIds.recyclerView);
    }

    /** Records the positions that the list's adapter announces as removed. */
    protected static List<Integer> removals(RecyclerView list) {
        List<Integer> positions = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                // Only the start of each removed range is kept, not its count, and the observer
                // sees only the adapter set at the time of this call.
                positions.add(start);
            }
        });
        return positions;
    }

    /** The names of the rows a tab's list shows, "ad" for an ad row. */
    protected static List<String> rows(FragmentActivity activity, String tag) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(activity, tag);
        // Counts only the children laid out on screen, not the adapter's item count.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ResourceIds.ViewIds.appName);
            // A row without an app name view is taken for an ad.
            names.add(name == null ? "ad" : name.getText().toString());
        }
        return names;
    }

    /** Waits until the tab's list shows that many rows, and returns them. */
    protected static List<String> waitForRows(FragmentActivity activity, String tag, int count) {
        waitUntil(() -> rows(activity, tag).size() == count);
        return rows(activity, tag);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String latestToast() {
        // Null when no toast has been shown.
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The open bottom sheet (the stand-in's dialog fragment), once the looper ran. */
    protected static BottomSheetMenuDialogFragment sheet(FragmentActivity activity) {
        // Idling first lets a pending fragment transaction commit, so the sheet can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (BottomSheetMenuDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheetMenuDialogFragment");
    }

    private static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        // Depth first, each view before its children, so the texts come in layout order.
        if (view instanceof TextView) found.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The open sheet's texts: its title, then each row's title. */
    protected static List<String> sheetTexts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(sheet(activity).getDialog().getWindow().getDecorView())) texts.add(view.getText().toString());
        return texts;
    }

    /** Clicks the open sheet's row of that title. */
    protected static void clickSheetRow(FragmentActivity activity, String title) {
        View rows = sheet(activity).getDialog().getWindow().getDecorView();
        ((View) textViews(rows).get(sheetTexts(activity).indexOf(title)).getParent()).performClick();
        // Runs the work the click queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the item tasks' callbacks. */
    protected static class TaskCalls extends ArrayList<String> implements AddItemTask.AddItemCallback, RemoveItemTask.RemoveItemCallback {
        @Override public void onAdded(AppItem item) { add("added " + item.id); }
        @Override public void onRemoved(AppItem item) { add("removed " + item.id); }
        @Override public void onError(Throwable error) { add("error"); }
    }
}
