/*
 * Deletes an item from the list stored under "items" in book 1000 by matching ids, writes the list
 * back on a background thread, then on the main thread unregisters the id with SalesApp and
 * notifies the callback. Caught exceptions are reported ahead of the boolean result.
 */
package net.telrario.salesapp.tasks;

import android.os.AsyncTask;

import io.paperdb.Book;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;

public class RemoveItemTask extends AsyncTask<String, String, Boolean> {
    public interface RemoveItemCallback {
        void onRemoved(AppItem item);
        void onError(Throwable error);
    }

    private Exception error;
    private AppItem item;
    private RemoveItemCallback callback;

    public RemoveItemTask(AppItem item, RemoveItemCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        if (ObjectUtil.isEmpty(item)) {
            return false;
        }
        try {
            Book book = SalesApp.getBook(1000);
            List<AppItem> itemList = book.read("items", new ArrayList<AppItem>());

            // Removing through the iterator drops entries during the loop without a
            // ConcurrentModificationException. Every entry whose id matches ignoring case is
            // removed, so duplicates all go; an entry with a null id throws, and the task then
            // reports an error.
            Iterator<AppItem> iterator = itemList.iterator();
            while (iterator.hasNext()) {
                AppItem item1 = iterator.next();
                if (item1.id.equalsIgnoreCase(item.id)) {
                    iterator.remove();
                }
            }
            // The list is written back and true is returned even when no entry matched.
            book.write("items", itemList);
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
        if (ObjectUtil.isNull(callback)) {
            return;
        }
        if (ObjectUtil.isNotEmpty(error)) {
            callback.onError(error);
            return;
        }
        if (result) {
            SalesApp.removeId(item.id);
            callback.onRemoved(item);
        } else {
            callback.onError(new Exception("error"));
        }
    }
}
