/*
 * Runs the app's start-up in onCreate and holds process-wide state: a case-folded set of hidden
 * app ids loaded from book 1000, and the per-tab counts. Paper must be initialised before loadIds
 * reads a book, so the order of steps in onCreate matters. The id set is synchronized, so adds,
 * removals and lookups may come from several threads.
 */
package net.telrario.salesapp;

import android.app.Application;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.paperdb.Book;
import io.paperdb.Paper;

import net.telrario.salesapp.global.AdHelper;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.Prefs;

/**
 * The application: starts Paper, Prefs and the ad SDK, and keeps the ids of the hidden apps
 * (book 1000) and the item count of each tab.
 */
public class SalesApp extends Application {

    /** Item count per tab position (0 apps, 1 games, 2 free). */
    public static final SparseArray<Integer> counts = new SparseArray<>();

    // Ids are kept in lower case, because the hidden list matches ids ignoring case.
    private static final Set<String> ids = Collections.synchronizedSet(new HashSet<>());

    private static SalesApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything called later in onCreate can already reach getInstance.
        instance = this;
        Paper.init(this);
        Prefs.init(this);
        // Needs Paper.init above, since it reads book 1000.
        loadIds();
        AdHelper.initAds(this);
    }

    public static SalesApp getInstance() {
        return instance;
    }

    /** Book 1000 holds the hidden apps; 0, 1 and 2 the cached lists of each tab. */
    public static Book getBook(int bookId) {
        // Each number names its own Paper book, "book_" plus the number, so 1000 gives
        // "book_1000".
        return Paper.book("book_" + bookId);
    }

    private static void loadIds() {
        // Cleared first, so a second onCreate, as AppTestBase.restartApp runs, rebuilds the set
        // instead of keeping stale ids.
        ids.clear();
        try {
            // A missing items key reads as the empty list; a failing read or cast is logged and
            // keeps any ids added before it.
            List<AppItem> items = getBook(1000).read("items", new ArrayList<AppItem>());
            for (AppItem item : items) {
                addId(item.id);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public static int getIdCount() {
        return ids.size();
    }

    public static boolean containsId(String id) {
        // Locale.ROOT folds case the same way under every device locale, so "COM.X" and "com.x"
        // match; null is never contained, and addId and removeId ignore null.
        return id != null && ids.contains(id.toLowerCase(Locale.ROOT));
    }

    public static void addId(String id) {
        if (id != null) ids.add(id.toLowerCase(Locale.ROOT));
    }

    public static void removeId(String id) {
        if (id != null) ids.remove(id.toLowerCase(Locale.ROOT));
    }
}
