/*
 * Stores a list of items in a numbered book on a background thread, together with a formatted
 * update time and the current clock time. These are the three values LoadCacheTask reads to decide
 * freshness. Success or failure is then reported to the callback on the main thread.
 */
package net.telrario.salesapp.tasks;

import android.os.AsyncTask;

import io.paperdb.Book;

import java.util.ArrayList;

import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;
import net.telrario.salesapp.utils.TimeUtil;

public class SaveItemsTask extends AsyncTask<String, String, Boolean> {

    public interface SaveItemsCallback {
        void onSaved();
        void onError(Throwable error);
    }

    private Exception error;
    private int bookId;
    private String updateTime;
    private ArrayList<AppItem> items;
    private SaveItemsCallback callback;

    public SaveItemsTask(int bookId, String updateTime, ArrayList<AppItem> items, SaveItemsCallback callback) {
        this.bookId = bookId;
        this.updateTime = updateTime;
        this.items = items;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // An empty list is not saved and ends as a generic error in onPostExecute.
        if (ObjectUtil.isEmpty(items)) {
            return false;
        }
        try {
            Book book = SalesApp.getBook(bookId);
            book.write("items", items);
            book.write("items_timestamp", TimeUtil.formatTime(updateTime));
            // The timestamp is written last, so if an earlier write throws, the cache age is not
            // refreshed for partly saved data.
            book.write("timestamp", System.currentTimeMillis());
            return true;
        } catch (Exception exception) {
            error = exception;
            Logger.error(error);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (ObjectUtil.isNull(callback)) return;
        if (ObjectUtil.isNotEmpty(error)) {
            callback.onError(error);
            return;
        }
        if (result) {
            callback.onSaved();
        } else {
            callback.onError(new Exception("error"));
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
