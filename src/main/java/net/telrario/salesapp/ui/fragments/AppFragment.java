/*
 * Shows one kind of app item list, chosen by mType, in a RecyclerView with a swipe-to-refresh
 * spinner and a bottom-sheet sort menu. Items come first from a local cache through LoadCacheTask.
 * Only when the cache is empty or fails does loadFromFirestore read the type's "data" document,
 * filter it, show it and write it back with SaveItemsTask. updateItems is the single entry for a
 * new list: it records the count in SalesApp.counts, drops ids held by SalesApp and calls
 * rebuildAdapter, which sorts by mSelectedSortOption, may insert an ad row and replaces the
 * adapter. Sort choices are saved per type through optionService.
 */
package net.telrario.salesapp.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.SaleConstants;
import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AdItem;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.model.AppItemsModel;
import net.telrario.salesapp.model.comparators.AppNameComparator;
import net.telrario.salesapp.model.comparators.AppNameReverseComparator;
import net.telrario.salesapp.model.comparators.AppPriceComparator;
import net.telrario.salesapp.model.comparators.AppPriceReverseComparator;
import net.telrario.salesapp.model.comparators.AppRateComparator;
import net.telrario.salesapp.model.comparators.AppRateReverseComparator;
import net.telrario.salesapp.services.SaleService;
import net.telrario.salesapp.tasks.LoadCacheTask;
import net.telrario.salesapp.tasks.SaveItemsTask;
import net.telrario.salesapp.ui.ItemCountable;
import net.telrario.salesapp.ui.ItemDeletable;
import net.telrario.salesapp.ui.activities.DisAppsActivity;
import net.telrario.salesapp.ui.activities.MainActivity;
import net.telrario.salesapp.ui.adapters.AppItemAdapter;
import net.telrario.salesapp.ui.utils.SwipeRefreshLayoutManager;
import net.telrario.salesapp.utils.DrawableUtils;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.NetworkUtils;
import net.telrario.salesapp.utils.ObjectUtil;
import net.telrario.salesapp.utils.OrientationUtils;
import net.telrario.salesapp.utils.TimeUtil;
import net.telrario.salesapp.utils.ToastFactory;

public class AppFragment extends AbsFragment implements ItemCountable, ItemDeletable<AppItem> {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * List currently shown, sorted in place by rebuildAdapter and shrunk in place by delete; null
     * until the first load completes.
     */
    private ArrayList<AppItem> appItems;

    /**
     * Item kind: 0 and 1 get the full six-option sort menu, every other value the four-option one,
     * and 0 also moves the ad to after five items instead of twelve. It is set by newInstance
     * rather than through fragment arguments, so onSaveInstanceState and onCreate carry it over
     * recreation.
     */
    protected int mType = 0;
    /**
     * Index 0 to 5, matching both the sortMenuItems order and the branches in rebuildAdapter and
     * SortSheetListener: sortName, sortNameReverse, sortRateReverse, sortRate, sortPriceReverse,
     * sortPrice.
     */
    protected int mSelectedSortOption = 0;

    /**
     * The bottom-sheet sort menu built in onCreateOptionsMenu, not the toolbar menu; while it is
     * null, updateMenuTitles does nothing.
     */
    private Menu menu;
    /**
     * The same sort entries in option-index order, handed to the bottom sheet builder.
     */
    private ArrayList<MenuItem> sortMenuItems;

    public static AppFragment newInstance(int type) {
        AppFragment fragment = new AppFragment();
        fragment.mType = type;

        return fragment;
    }

    @Override
    public int getCount() {
        // Zero for both a null and an empty list, so callers need no null check.
        if (ObjectUtil.isNotEmpty(appItems)) {
            return appItems.size();
        }
        return 0;
    }

    void rebuildAdapter() {
        // Titles are refreshed first so the checked mark follows mSelectedSortOption even when
        // there is nothing to show.
        updateMenuTitles();

        // With no items the existing adapter is left as it is.
        if (ObjectUtil.isEmpty(appItems)){
            return;
        }

        // Sorting is done in place on appItems, so delete and later rebuilds see the sorted order;
        // an option outside 0 to 5 keeps the current order.
        if (this.mSelectedSortOption == 0) {
            Collections.sort(appItems, new AppNameComparator());

        } else if (this.mSelectedSortOption == 1) {
            Collections.sort(appItems, new AppNameReverseComparator());

        } else if (this.mSelectedSortOption == 2) {
            Collections.sort(appItems, new AppRateReverseComparator());

        } else if (this.mSelectedSortOption == 3) {
            Collections.sort(appItems, new AppRateComparator());

        } else if (this.mSelectedSortOption == 4) {
            Collections.sort(appItems, new AppPriceReverseComparator());
        } else if (this.mSelectedSortOption == 5) {
            Collections.sort(appItems, new AppPriceComparator());
        }

        if (ObjectUtil.isNull(mContext)){
            return;
        }

        // A raw copy lets an AdItem sit among AppItem rows without touching appItems.
        ArrayList objects = new ArrayList<>(appItems);

        if (optionService.isAdEnabled() && NetworkUtils.isConnected(mContext)) {

            // The ad position is clamped to the list size, so short lists get it at the end: with
            // 3 items and type 0, min(3, 5) gives index 3, after the last item; with 20 items and
            // type 2 it lands at index 12, the thirteenth row.
            int minSize = Math.min(appItems.size(), 12);
            if (this.mType == 0) {
                minSize = Math.min(appItems.size(), 5);
            }

            objects.add(minSize, new AdItem());
        }

        // A new adapter is built on every rebuild rather than updating the old one.
        AppItemAdapter adapter = new AppItemAdapter(mContext, mType, objects);
        super.initView(mContext, recyclerView, adapter, 1);
        recyclerView.setAdapter(adapter);
    }

    void updateMenuTitles() {
        if (ObjectUtil.isNull(menu)){
            return;
        }
        // Menu position ii is read as sort option ii, so the sheet items must stay in option
        // order; with the four-item menu, options 4 and 5 mark nothing. The selected row always
        // gets the accent-tinted checked icon, but its title turns accent only for types 1 to 3.
        // Every other row gets the unchecked icon and the default text color.
        for (int ii = 0; ii < menu.size(); ii++) {

            MenuItem menuItem = menu.getItem(ii);
            String title = menuItem.getTitle().toString();
            SpannableString s = new SpannableString(title);

            int color = ContextCompat.getColor(mContext, ResourceIds.ColorIds.defaultTextColor);
            if (ii == (this.mSelectedSortOption)) {
                if (this.mType == 1 || this.mType == 2 || this.mType == 3) {
                    color = ContextCompat.getColor(mContext, ResourceIds.ColorIds.accentColor);
                }

                DrawableUtils.with(mContext).tint(ContextCompat.getColor(mContext, ResourceIds.ColorIds.accentColor), null)
                        .icon(ResourceIds.DrawableIds.checkedIcon)
                        .build()
                        .applyTo(menuItem);
            } else {
                menuItem.setIcon(ResourceIds.DrawableIds.uncheckedIcon);
            }
            // The span covers the whole title and replaces the color set by an earlier call.
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);

            menuItem.setTitle(s);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the type saved in onSaveInstanceState, since a fragment the framework recreates
        // starts with mType back at 0.
        if (null != savedInstanceState) {
            this.mType = savedInstanceState.getInt("type", 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Toolbar items go into the passed menu, while the sort entries go into a separate
        // BottomSheetMenu kept in this.menu.
        inflater.inflate(ResourceIds.MenuIds.optionsMenu, menu);

        this.menu = new BottomSheetMenu(mContext);

        // Only types 0 and 1 get the price options; both lists are filled in the index order used
        // by SortSheetListener and rebuildAdapter.
        if (mType != 0 && mType != 1) {
            MenuInflater menuInflater = new MenuInflater(mContext);
            menuInflater.inflate(ResourceIds.MenuIds.sortMenuShort, this.menu);

            sortMenuItems = new ArrayList<>();
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortName));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortNameReverse));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortRateReverse));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortRate));


        } else {
            MenuInflater menuInflater = new MenuInflater(mContext);
            menuInflater.inflate(ResourceIds.MenuIds.sortMenuFull, this.menu);

            sortMenuItems = new ArrayList<>();
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortName));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortNameReverse));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortRateReverse));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortRate));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortPriceReverse));
            sortMenuItems.add(this.menu.findItem(ResourceIds.ViewIds.sortPrice));
        }

        // Styled here as well because rebuildAdapter may already have run before the menu existed.
        this.updateMenuTitles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutIds.appFragmentLayout, container, false);

        this.swipeRefreshLayout = view.findViewById(ResourceIds.ViewIds.swipeRefresh);
        this.recyclerView = view.findViewById(ResourceIds.ViewIds.recyclerView);
        SwipeRefreshLayoutManager.initView(swipeRefreshLayout, refreshListener);

        // The saved order is read before fetching so that the first rebuild after loading already
        // sorts by it.
        this.mSelectedSortOption = this.optionService.getSortOrder(this.mType);

        this.fetchAppItems();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The sheet shows sortMenuItems as updateMenuTitles last styled them; the cast requires
        // the host context to be an AppCompatActivity.
        if (id == ResourceIds.ViewIds.sortMenu) {
            BottomSheetMenuDialogFragment.Builder builder = new BottomSheetMenuDialogFragment.Builder(mContext,
                    ResourceIds.StyleIds.bottomSheetStyle)
                    .setTitle(getString(ResourceIds.StringIds.sortTitle).toUpperCase())
                    .setMenuItems(sortMenuItems)
                    .setListener(new SortSheetListener())
                    .setCancelable(true);
            builder.show(((AppCompatActivity) mContext).getSupportFragmentManager());
            return true;

        } else if (id == ResourceIds.ViewIds.disAppsMenu) {
            // With no ids stored in SalesApp, DisAppsActivity is not opened and a toast is shown
            // instead.
            if (SalesApp.getIdCount() == 0) {
                ToastFactory.show(mContext, ResourceIds.StringIds.noItemsToast);
                return true;
            }

            Intent intent = new Intent(mContext, DisAppsActivity.class);
            mContext.startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", this.mType);
    }


    /**
     * Screen orientation stays locked from when the sheet shows until it is dismissed.
     */
    class SortSheetListener implements BottomSheetListener {

        @Override
        public void onSheetShown(@NonNull BottomSheetMenuDialogFragment bottomSheetFragment, @Nullable Object object) {
            OrientationUtils.lockOrientation(getActivity());
        }


        @Override
        public void onSheetItemSelected(@NonNull BottomSheetMenuDialogFragment bottomSheetFragment,
                                        MenuItem item, @Nullable Object object) {
            // An id matching none of the branches keeps the previous option, which is still saved
            // and rebuilt.
            int id = item.getItemId();
            if (id == ResourceIds.ViewIds.sortName) {
                mSelectedSortOption = 0;

            } else if (id == ResourceIds.ViewIds.sortNameReverse) {
                mSelectedSortOption = 1;

            } else if (id == ResourceIds.ViewIds.sortRateReverse) {
                mSelectedSortOption = 2;

            } else if (id == ResourceIds.ViewIds.sortRate) {
                mSelectedSortOption = 3;

            } else if (id == ResourceIds.ViewIds.sortPriceReverse) {
                mSelectedSortOption = 4;

            } else if (id == ResourceIds.ViewIds.sortPrice) {
                mSelectedSortOption = 5;

            }
            // Saved per type before rebuilding, so the next onCreateView restores this choice.
            optionService.setSortOrder(mType, mSelectedSortOption);
            rebuildAdapter();
        }

        @Override
        public void onSheetDismissed(@NonNull BottomSheetMenuDialogFragment bottomSheetFragment, @Nullable Object object, int dismissEvent) {
            OrientationUtils.unlockOrientation(getActivity());
        }
    }

    /**
     * Unlike the sort sheet, this does not save the option through optionService.
     */
    public void refreshAdapter(int sortType) {
        this.mSelectedSortOption = sortType;

        this.rebuildAdapter();
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The Handler posts to the looper of the thread calling onRefresh, and the check runs
            // there after a one-second delay.
            final Handler handler = new Handler();
            Runnable runnable = () -> {

                // A refresh with nothing shown goes back through the cache-first fetch.
                if (ObjectUtil.isEmpty(appItems)) {
                    fetchAppItems();
                } else {
                    SaleService saleService = SaleService.forKind(mType);
                    String key = saleService.getKeyPref();
                    // with the "data" key and stored items present, only the spinner is stopped
                    if ("data".equals(key)) {
                        if (ObjectUtil.isNotEmpty(saleService.loadItems())) {
                            SwipeRefreshLayoutManager.stop(swipeRefreshLayout);
                            return;
                        }
                    }

                    // This repeats the cache-first path, reaching Firestore only if the cache
                    // comes back empty or fails.
                    fetchAppItems();
                }
            };
            handler.postDelayed(runnable, 1000L);
        }
    };

    private void fetchAppItems() {
        // The spinner started here stops either when the cache has items or when the Firestore
        // read completes, so an empty cache keeps it running through the network read.
        SwipeRefreshLayoutManager.refresh(swipeRefreshLayout);

        LoadCacheTask task = new LoadCacheTask(this.mType, new LoadCacheTask.LoadCacheCallback() {
            @Override
            public void onLoaded(AppItemsModel model) {
                if (ObjectUtil.isNotEmpty(model.items)) {
                    SwipeRefreshLayoutManager.stop(swipeRefreshLayout);
                    updateItems(model.items);
                } else {
                    loadFromFirestore();
                }
            }

            @Override
            public void onError(Throwable th) {
                Logger.exception(th);
                loadFromFirestore();
            }
        });

        // The load runs off the main thread on the shared AsyncTask pool; the empty string is the
        // only task argument.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    private void loadFromFirestore() {
        DocumentReference docRef = getDocumentReference();

        docRef.get().addOnCompleteListener(task -> {
            // Stopped before any check so the spinner ends on every outcome, including the early
            // returns below.
            SwipeRefreshLayoutManager.stop(swipeRefreshLayout);

            if (!task.isSuccessful()) {
                Exception exception = task.getException();
                if (exception != null) {
                    Logger.errorWithCause("Firebase Get Collection Failed with ", exception);
                } else {
                    Logger.error("Firebase Get Collection Failed with ");
                }
                return;
            }

            Logger.info("finished loading");

            DocumentSnapshot documentSnapshot = task.getResult();
            // A missing document or null data leaves the current list untouched.
            if (!documentSnapshot.exists()) return;

            try {
                Map<String, Object> data = documentSnapshot.getData();
                if (data == null) return;

                String timestamp = String.valueOf(data.get("timestamp"));
                String value = String.valueOf(data.get("value"));

                // The stored timestamp is updated before the value is parsed, so it changes even
                // if parsing then fails.
                if (ObjectUtil.isNotEmpty(timestamp)) {
                    optionService.setFirebaseStoreTimestamp(TimeUtil.parseTimestamp(timestamp));
                }

                // The TypeToken keeps the generic element type so Gson builds AppItem objects
                // rather than maps.
                Type listType = new TypeToken<ArrayList<AppItem>>() {
                }.getType();
                ArrayList<AppItem> items = new Gson().fromJson(value, listType);
                if (ObjectUtil.isEmpty(items)) return;

                ArrayList<AppItem> result = new ArrayList<>();
                for (AppItem appItem : items) {
                    // Entries lacking an id or a name are dropped, so later id matching in
                    // updateItems and delete sees only filled ids.
                    if (ObjectUtil.isAnyEmpty(appItem.id, appItem.name)) {
                        continue;
                    }
                    result.add(appItem);
                }

                // updateItems filters result in place, so the list handed to SaveItemsTask is the
                // same object, without the ids SalesApp holds.
                updateItems(result);

                SaveItemsTask saveItemsTask = new SaveItemsTask(mType, timestamp, result, new SaveItemsTask.SaveItemsCallback() {
                    @Override
                    public void onSaved() {
                        Logger.debug(mType + " app items cached");
                        try {
                            // By the time the save finishes the host may be detached or another
                            // activity, so only a MainActivity title is refreshed and any failure
                            // is logged.
                            FragmentActivity activity = getActivity();

                            if (activity instanceof MainActivity) {
                                ((MainActivity) activity).updateTitle();
                            }
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        Logger.error(mType + " apps cache request error");
                        Logger.exception(th);
                    }
                });
                saveItemsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            } catch (Exception e) {
                // Failures in parsing or processing are logged here rather than thrown into the
                // Firestore listener.
                Logger.exception(e);
            }
        });
    }


    private void updateItems(ArrayList<AppItem> items) {
        // The count is stored before the id filter, so it includes removed entries: 10 loaded
        // items with 2 stored ids record 10 while 8 are shown.
        int count = !ObjectUtil.isEmpty(items) ? items.size() : 0;

        SalesApp.counts.put(mType, count);

        // An empty load still replaces appItems, so getCount drops to 0.
        if (ObjectUtil.isEmpty(items)) {
            appItems = new ArrayList<>();
            rebuildAdapter();
            return;
        }

        if (SalesApp.getIdCount() > 0) {
            // Removal goes through the iterator, so the passed list itself shrinks and becomes
            // appItems.
            Iterator<AppItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                AppItem item = iterator.next();
                if (SalesApp.containsId(item.id)){
                    iterator.remove();
                }
            }
        }

        appItems = items;
        rebuildAdapter();
    }

    @Override
    public boolean delete(AppItem model) {
        if (ObjectUtil.isEmpty(appItems)){
            return false;
        }

        // Ids are compared ignoring case and only the first match is removed before rebuilding;
        // the result is false when the list is empty or no id matches.
        Iterator<AppItem> iterator = appItems.iterator();
        while (iterator.hasNext()){
            AppItem item = iterator.next();
            if (item.id.equalsIgnoreCase(model.id)){
                iterator.remove();
                rebuildAdapter();
                return true;
            }
        }

        return false;
    }

    private DocumentReference getDocumentReference() {
        // Each type reads document "data" in its own collection named by SaleConstants.
        String collection = SaleConstants.getSaleKey(this.mType);

        Context context = getContext();
        // getContext returns null once the fragment is detached, so the application instance is
        // used to initialize Firebase instead.
        if (context == null) {
            context = SalesApp.getInstance();
        }

        FirebaseApp.initializeApp(context);
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

        return firebaseFirestore.collection(collection).document("data");
    }
}
