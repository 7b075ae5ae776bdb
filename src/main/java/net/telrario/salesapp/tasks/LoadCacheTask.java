/*
 * Loads cached items from a numbered book when they are still fresh, using the "timestamp",
 * "items" and "items_timestamp" keys that SaveItemsTask writes, and hands the result to the
 * callback on the main thread. Stale data yields a freshly constructed model through onLoaded,
 * while a caught exception goes to onError instead.
 */
package net.telrario.salesapp.tasks;

import android.os.AsyncTask;

import io.paperdb.Book;

import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItemsModel;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;

public class LoadCacheTask extends AsyncTask<String, String, AppItemsModel> {
    public interface LoadCacheCallback {
        void onLoaded(AppItemsModel result);
        void onError(Throwable error);
    }

    private Exception error;
    private int bookId;
    private LoadCacheCallback callback;

    public LoadCacheTask(int bookId, LoadCacheCallback callback) {
        this.bookId = bookId;
        this.callback = callback;
    }

    @Override
    protected AppItemsModel doInBackground(String... strings) {
        try {
            Book book = SalesApp.getBook(bookId);

            // With no saved timestamp the default 0 gives a cacheTime of 3600000, long past, so a
            // book that was never filled counts as stale.
            final long saved = book.read("timestamp", 0L);
            // cached items stay valid for one hour after they were saved
            final long cacheTime = saved + 3600000L;
            Logger.log("  saved time: " + saved);
            Logger.log("  cache time: " + cacheTime);
            Logger.log("current time: " + System.currentTimeMillis());
            // Example: saved 1000000 gives cacheTime 4600000, so the cache is used at current time
            // 2000000 but not at 5000000.
            if (cacheTime > System.currentTimeMillis()) {
                AppItemsModel model = new AppItemsModel();
                model.items = book.read("items");
                // The title carries the formatted update time saved alongside the items.
                model.title = book.read("items_timestamp");
                return model;
            }
        } catch (Exception exception) {
            error = exception;
            Logger.error(error);
        }
        return new AppItemsModel();
    }

    @Override
    protected void onPostExecute(AppItemsModel result) {
        super.onPostExecute(result);
        if (ObjectUtil.isNull(callback)) return;
        if (ObjectUtil.isNotEmpty(error)) {
            callback.onError(error);
            return;
        }
        callback.onLoaded(result);
    }
}
