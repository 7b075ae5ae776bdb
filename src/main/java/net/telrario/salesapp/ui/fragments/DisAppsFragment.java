/*
 * Lists the app items returned by LoadItemsTask, with one ad row when ads are enabled and the
 * device is online, and supports the same count and delete calls as AppFragment. Items load once
 * per view creation. Any rebuild that finds the list empty finishes the host activity, so an empty
 * load or removing the last item closes the screen.
 */
package net.telrario.salesapp.ui.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.model.AdItem;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.tasks.LoadItemsTask;
import net.telrario.salesapp.ui.ItemCountable;
import net.telrario.salesapp.ui.ItemDeletable;
import net.telrario.salesapp.ui.adapters.DisAppsItemAdapter;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.NetworkUtils;
import net.telrario.salesapp.utils.ObjectUtil;

public class DisAppsFragment extends AbsFragment implements ItemCountable, ItemDeletable<AppItem> {

    /**
     * Null until the load returns; delete removes from it in place.
     */
    private ArrayList<AppItem> items;

    private RecyclerView recyclerView;

    public static DisAppsFragment newInstance() {
        return new DisAppsFragment();
    }

    @Override
    public int getCount() {
        if (ObjectUtil.isNotEmpty(items)) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment in to options menu callbacks.
        super.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutIds.disAppsFragmentLayout, container, false);

        this.recyclerView = view.findViewById(ResourceIds.ViewIds.recyclerView);

        this.fetchItems();

        return view;
    }

    private void fetchItems() {
        LoadItemsTask task = new LoadItemsTask(new LoadItemsTask.LoadItemsCallback() {
            @Override
            public void onLoaded(ArrayList<AppItem> result) {
                // An empty load also goes to updateItems, whose rebuild finishes the activity.
                updateItems(result);
            }

            @Override
            public void onError(Throwable th) {
                Logger.exception(th);
            }
        });

        // The load runs on the shared AsyncTask pool with the empty string as its only argument.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    void rebuildAdapter() {
        // An empty list closes the screen instead of showing an empty view; getActivity can be
        // null once detached, hence the check.
        if (ObjectUtil.isEmpty(items)) {
            Activity activity = getActivity();
            if (ObjectUtil.isNotNull(activity)) {
                activity.finish();
            }

            return;
        }

        ArrayList objects = new ArrayList<>(items);

        if (optionService.isAdEnabled() && NetworkUtils.isConnected(mContext)) {
            // The ad index is clamped: 2 items put it at index 2, the end, while 10 items put it
            // at index 4, the fifth row.
            objects.add(Math.min(items.size(), 4), new AdItem());
        }

        DisAppsItemAdapter adapter = new DisAppsItemAdapter(mContext, objects);
        super.initView(mContext, recyclerView, adapter, 1);
        recyclerView.setAdapter(adapter);

    }

    private void updateItems(ArrayList<AppItem> result) {
        if (ObjectUtil.isEmpty(result)) {
            this.items = new ArrayList<>();
            this.rebuildAdapter();

            return;
        }

        this.items = result;

        this.rebuildAdapter();
    }

    @Override
    public boolean delete(AppItem model) {
        if (ObjectUtil.isEmpty(items)) {
            // Rebuilding an empty list finishes the activity even though nothing was removed.
            this.rebuildAdapter();
            return false;
        }

        Iterator<AppItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            AppItem item = iterator.next();
            // Only the first case-insensitive id match is removed.
            if (item.id.equalsIgnoreCase(model.id)) {
                iterator.remove();
                this.rebuildAdapter();
                return true;
            }
        }

        return false;
    }
}
