/*
 * Appends one item to the list stored under "items" in book 1000 on a background thread, then on
 * the main thread registers the item's id with SalesApp and notifies the callback. A caught
 * exception is kept in error and reported ahead of the boolean result.
 */
package net.telrario.salesapp.tasks;

import android.os.AsyncTask;

import io.paperdb.Book;

import java.util.ArrayList;
import java.util.List;

import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;

public class AddItemTask extends AsyncTask<String, String, Boolean> {
    public interface AddItemCallback {
        void onAdded(AppItem item);
        void onError(Throwable error);
    }

    private Exception error;
    private AppItem item;
    private AddItemCallback callback;

    public AddItemTask(AppItem item, AddItemCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        if (ObjectUtil.isEmpty(item)) {
            return false;
        }
        try {
            Book items = SalesApp.getBook(1000);
            // The whole list is read, changed in memory and written back, so each successful call
            // adds one entry; existing entries with the same id are not checked.
            List<AppItem> itemList = items.read("items", new ArrayList<AppItem>());
            if (itemList == null) {
                return false;
            }
            itemList.add(item);
            items.write("items", itemList);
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
        // A false result without an exception comes from an empty item or a null list and is
        // reported as a generic error.
        if (result) {
            SalesApp.addId(item.id);
            callback.onAdded(item);
        } else {
            callback.onError(new Exception("error"));
        }
    }
}
