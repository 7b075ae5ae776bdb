/*
 * Reads the stored item list from book 1000 on a background thread and delivers it to the callback
 * on the main thread, or reports the caught exception through onError.
 */
package net.telrario.salesapp.tasks;

import android.os.AsyncTask;

import io.paperdb.Book;

import java.util.ArrayList;

import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;

public class LoadItemsTask extends AsyncTask<String, String, ArrayList<AppItem>> {
    public interface LoadItemsCallback {
        void onLoaded(ArrayList<AppItem> items);
        void onError(Throwable error);
    }

    private Exception error;
    private LoadItemsCallback callback;

    public LoadItemsTask(LoadItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<AppItem> doInBackground(String... strings) {
        try {
            Book book = SalesApp.getBook(1000);
            // The empty list default covers a book with nothing saved under "items".
            return book.read("items", new ArrayList<AppItem>());
        } catch (Exception exception) {
            error = exception;
            Logger.error(error);
        }
        // On this path error is set, and onPostExecute checks error first, so the callback gets
        // onError rather than this empty list.
        return new ArrayList<>();
    }
    @Override
    protected void onPostExecute(ArrayList<AppItem> result) {
        super.onPostExecute(result);
        if (ObjectUtil.isNull(callback)) return;
        if (ObjectUtil.isNotEmpty(error)) {
            callback.onError(error);
            return;
        }
        callback.onLoaded(result);
    }
}
