/*
 * Runs the main screen: a four-page ViewPager2 kept in step with a bottom navigation bar, a
 * toolbar whose title and subtitle follow the current tab, a bottom-sheet menu for choosing the
 * sort order, and a back-press handler that needs two presses to exit. The field selectedPosition
 * is the shared state. onTabSelected is the one place that changes it, and it also moves the
 * pager, refreshes the title and toggles the sort menu. Swipes reach onTabSelected through the
 * navigation listener. Deletions are sent to the three list pages and the title is then refreshed.
 */
package net.telrario.salesapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.danielstone.materialaboutlibrary.MaterialAboutFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.bradalin.android.timeago.TimeAgo;

import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.services.SettingsPrefs;
import net.telrario.salesapp.ui.ItemDeletable;
import net.telrario.salesapp.ui.fragments.AboutFragment;
import net.telrario.salesapp.ui.fragments.AppFragment;
import net.telrario.salesapp.ui.utils.ActionBarUtil;
import net.telrario.salesapp.ui.utils.Spanny;
import net.telrario.salesapp.utils.DrawableUtils;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;
import net.telrario.salesapp.utils.OrientationUtils;
import net.telrario.salesapp.utils.TimeUtil;
import net.telrario.salesapp.utils.ToastFactory;

public class MainActivity extends AbsActivity implements ItemDeletable<AppItem> {

    private ViewPager2 viewPager;
    private TabAdapter tabAdapter;
    private BottomNavigationView bottomNavigation;
    private MenuItem optionsMenuItem;
    /**
     * Index of the current tab, from 0 to 3, where 3 is the about page; it is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    int selectedPosition = 0;
    int unselectedPosition = 0;
    private Menu bottomSheetMenu;
    /**
     * Rebuilt on every showBottomSheetMenu call; an item's position in this list is the sort
     * option index stored in SettingsPrefs.
     */
    private ArrayList<MenuItem> sheetMenuItems = new ArrayList<>();

    /**
     * Set by the first back press on tab 0 and cleared only when a tab change runs onTabSelected,
     * so the second press can come at any later time.
     */
    private boolean exitPending;
    private StyleableToast.Builder exitToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The splash screen library requires this call before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        super.setContentView(ResourceIds.LayoutIds.activity_main);

        Toolbar toolbar = findViewById(ResourceIds.ViewIds.toolbar);
        super.setSupportActionBar(toolbar);
        String actionBarTitle = getString(ResourceIds.StringIds.app_name);
        ActionBarUtil.setActionBarTitle(getSupportActionBar(), actionBarTitle, false);

        // Restored before setupBottomNavigation, because that method immediately applies
        // selectedPosition through a forced onTabSelected.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_position", 0);
            unselectedPosition = savedInstanceState.getInt("unselected_position", 0);
        }

        viewPager = findViewById(ResourceIds.ViewIds.viewPager);
        bottomNavigation = findViewById(ResourceIds.ViewIds.bottomNavigation);

        setupBottomNavigation();
        setupViewPager();

        Logger.log("local: " +  TimeUtil.localNow());
        Logger.log("  utc: " +  TimeUtil.utcNow());

        //add back button pressed listener
        getOnBackPressedDispatcher().addCallback(new ExitCallback(true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResourceIds.MenuIds.optionsMenu, menu);
        optionsMenuItem = menu.findItem(ResourceIds.ViewIds.sortMenu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == ResourceIds.ViewIds.sortMenu) {
            showBottomSheetMenu();
            return true;
        }
        else if (id == ResourceIds.ViewIds.disAppsMenu) {
            // The list of removed apps opens only when SalesApp reports a nonzero count; otherwise
            // a toast is shown and the event is still consumed.
            if (SalesApp.getIdCount() == 0) {
                ToastFactory.show(this, ResourceIds.StringIds.noItemsToast);
            } else {
                Intent intent = new Intent(this, DisAppsActivity.class);
                startActivity(intent);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the sort item's visibility matches the current
        // tab; returning true keeps the menu shown.
        updateOptionsMenuVisibility();
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("selected_position", selectedPosition);
        outState.putInt("unselected_position", unselectedPosition);

        super.onSaveInstanceState(outState);
    }



    /**
     * Registered enabled, so it takes every back press while the activity runs and the activity
     * only finishes through the finish call below.
     */
    class ExitCallback extends OnBackPressedCallback {

        public ExitCallback(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            // Back on any tab other than the first returns to tab 0. The id navApps is not matched
            // in the selection listener, so it maps to position 0.
            if (selectedPosition != 0) {
                bottomNavigation.setSelectedItemId(ResourceIds.ViewIds.navApps);
                return;
            }

            if (!exitPending) {
                // ToastFactory.create may give null, so both show and cancel are guarded; the
                // toast is kept so the exit press can cancel it.
                exitToast = ToastFactory.create(MainActivity.this, MainActivity.this.getString(ResourceIds.StringIds.press_back_again));
                exitPending = true;

                if (exitToast != null) {
                    exitToast.show();
                }

            } else {
                if (exitToast != null) {
                    exitToast.cancel();
                }

                MainActivity.this.finish();
            }
        }
    }

    // Update title based on the current tab
    public void updateTitle() {
        updateTabTitle(selectedPosition);
    }

    /**
     * Hides the sort action on the about tab (position 3), which has no list to sort; before the
     * menu is inflated optionsMenuItem is null and nothing happens.
     */
    private void updateOptionsMenuVisibility() {
        if (optionsMenuItem != null) {
            optionsMenuItem.setVisible(selectedPosition != 3);
        }
    }

    private void setupBottomNavigation() {

        // The local selectedPosition shadows the field, which changes only inside onTabSelected;
        // navApps or any unmatched id yields 0, and navFree yields 2.
        bottomNavigation.setOnItemSelectedListener(item -> {

            int selectedPosition = 0;

            int id = item.getItemId();
            if (id == ResourceIds.ViewIds.navGames) {
                selectedPosition = 1;
            } else if (id == ResourceIds.ViewIds.navFree) {
                selectedPosition = 2;
            } else if (id == ResourceIds.ViewIds.navAbout) {
                selectedPosition = 3;
            }

            onTabSelected(selectedPosition, false);
            return true;
        });

        // force is true so the restored tab is applied even though it already equals the field,
        // for example after recreation on tab 2, which sets the pager, title and menu for tab 2.
        onTabSelected(selectedPosition, true);
    }

    // onCreate part
    private void setupViewPager() {
        if (ObjectUtil.isNull(viewPager)) return;

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

                Logger.log(selectedPosition + " - " + position);

                // When onTabSelected moves the pager, selectedPosition already holds the new
                // position, so this check stops the callback from selecting the navigation item a
                // second time; a user swipe fails the check and selects the item, whose listener
                // then calls onTabSelected.
                if (selectedPosition != position) {

                    if (position == 0) {
                        bottomNavigation.setSelectedItemId(ResourceIds.ViewIds.navApps);
                    } else if (position == 1) {
                        bottomNavigation.setSelectedItemId(ResourceIds.ViewIds.navGames);
                    } else if (position == 2) {
                        bottomNavigation.setSelectedItemId(ResourceIds.ViewIds.navFree);
                    } else if (position == 3) {
                        bottomNavigation.setSelectedItemId(ResourceIds.ViewIds.navAbout);
                    }

                }
            }
        });

        tabAdapter = new TabAdapter(getSupportFragmentManager(), getLifecycle());
        // A limit of four pages on each side covers all four tabs, so pages stay attached once
        // created and getFragment can find them by tag for deletes and sort refreshes.
        viewPager.setOffscreenPageLimit(TabAdapter.PAGE_COUNT);

        try {
            // Any exception from attaching the adapter is only logged, and the activity keeps
            // running.
            viewPager.setAdapter(tabAdapter);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    // Tab adapter
    class TabAdapter extends FragmentStateAdapter {

        static final int PAGE_COUNT = 4;

        public TabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public @NonNull Fragment createFragment(int position) {
            Fragment fragment;
            // Position 3 wraps AboutFragment in a MaterialAboutFragment; positions 0 to 2 each get
            // an AppFragment built with their position.
            if (position == 3) {
                fragment = MaterialAboutFragment.newInstance(new AboutFragment());
            } else {
                fragment = AppFragment.newInstance(position);
            }
            return fragment;
        }

        /**
         * FragmentStateAdapter tags each page "f" plus its item id, and the item id is the position
         * here. The lookup by tag also finds pages that the fragment manager restored without
         * calling createFragment.
         */
        public @Nullable Fragment getFragment(int position) {
            return getSupportFragmentManager().findFragmentByTag("f" + position);
        }

        @Override
        public int getItemCount() {
            return PAGE_COUNT;
        }
    }

    // tab selected
    public void onTabSelected(int tabPosition, boolean force) {

        Logger.log("1 -> " + tabPosition + " - " + force);

        // Without force a repeat selection of the current tab returns before any state changes.
        if (!force) {
            if (selectedPosition == tabPosition) {
                return;
            }
        }

        checkInternet();

        Logger.log("2 -> " + tabPosition + " - " + force);

        // Any tab change cancels a pending exit, so after returning to tab 0 the next back press
        // only shows the toast again.
        exitPending = false;

        // The field must be updated before setCurrentItem, because the page callback compares the
        // new page with it.
        selectedPosition = tabPosition;
        viewPager.setCurrentItem(tabPosition);

        // The item tint is reapplied on every tab change from the nav_item_color state list.
        ColorStateList csl = getResources().getColorStateList(ResourceIds.ColorIds.nav_item_color, null);
        bottomNavigation.setItemIconTintList(csl);
        bottomNavigation.setItemTextColor(csl);

        // Update the title for the selected tab
        updateTabTitle(tabPosition);

        // Update options menu visibility for the current tab
        updateOptionsMenuVisibility();
    }


    private void updateTabTitle(int tabPosition) {
        // The apps title is the default for position 0 and any unmatched position.
        String title = getString(ResourceIds.StringIds.tab_apps);

        if (tabPosition == 1) {
            title = getString(ResourceIds.StringIds.tab_games);
        } else if (tabPosition == 2) {
            title = getString(ResourceIds.StringIds.tab_free);
        } else if (tabPosition == 3) {
            title = getString(ResourceIds.StringIds.tab_about);
        }

        // The stored timestamp is shown as it is unless it parses in UTC and is under six hours
        // old; a parse failure is logged and leaves the raw string.
        String subtitle = SettingsPrefs.forContext(this).getFirebaseStoreTimestamp();
        if (ObjectUtil.isNotEmpty(subtitle)) {
            try {
                Date storeTimeDate = TimeUtil.utcFormat().parse(subtitle);
                long interval = System.currentTimeMillis() - storeTimeDate.getTime();
                // Six hours is 21,600,000 ms, which fits in an int.
                if (interval < 1000 * 60 * 60 * 6) {
                    Logger.log("interval: " + interval);
                    TimeAgo timeAgoUtil = new TimeAgo(this);
                    // A recent timestamp becomes relative text, and a positive tab count is put in
                    // front of it, as in "12 | " followed by that text; a null or zero count
                    // leaves the text alone.
                    subtitle = timeAgoUtil.formatDate(TimeUtil.utcFormat().parse(subtitle));
                    Integer intCount = SalesApp.counts.get(tabPosition);
                    if (intCount != null && intCount > 0) {
                        subtitle = intCount + " | " + subtitle;
                    }
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }

        // The about tab never shows a subtitle, whatever was worked out above.
        if (tabPosition == 3) {
            subtitle = "";
        }

        int textColor = ContextCompat.getColor(this, ResourceIds.ColorIds.accentColor);
        ActionBarUtil.setActionBarTitle(getSupportActionBar(), title, subtitle, textColor, false);
    }

    @Override
    public boolean delete(AppItem item) {
        // Only positions 0 to 2 are visited, the list tabs; pages that are not attached give null
        // and fail the instanceof test, so they are skipped.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = tabAdapter.getFragment(i);
            if (fragment instanceof ItemDeletable) {
                ((ItemDeletable) fragment).delete(item);
            }
        }

        // The title is refreshed because the per-tab counts it shows may have changed; the method
        // always reports success.
        updateTabTitle(viewPager.getCurrentItem());
        return true;
    }

    /**
     * Listens to one sort sheet; tabPosition is fixed when the sheet is built and picks the tab
     * whose sort order is saved.
     */
    class SheetListener implements BottomSheetListener {
        private final Context context;
        private int tabPosition;
        private final SettingsPrefs service;
        /**
         * Holds the last option saved by this listener, 0 until a different option is picked.
         */
        private int chosenOption = 0;

        public SheetListener(Context context, int tabPosition) {
            this.context = context;
            this.tabPosition = tabPosition;
            this.service = SettingsPrefs.forContext(context);
        }

        @Override
        public void onSheetShown(@NonNull BottomSheetMenuDialogFragment sheet, @Nullable Object object) {
            // Orientation stays locked while the sheet is open, and onSheetDismissed unlocks it.
            OrientationUtils.lockOrientation(context);

            List<MenuItem> menuItems = sheet.getMenus();
            int optionIndex = service.getSortOrder(selectedPosition);
            // Marks the item whose list position equals the stored sort index; if the stored value
            // is 2, the third item (sortRateReverse) gets the accent check icon and a styled
            // title. Every other item gets the unchecked icon and its title rebuilt from toString.
            for (int i=0; i<menuItems.size(); i++) {
                MenuItem orderMenuItem = menuItems.get(i);
                String title = orderMenuItem.getTitle().toString();
                if (i == optionIndex) {
                    int textColor = ContextCompat.getColor(this.context, ResourceIds.ColorIds.accentColor);
                    DrawableUtils.with(this.context).tint(textColor, null).icon(ResourceIds.DrawableIds.checkedIcon).build().applyTo(orderMenuItem);
                    orderMenuItem.setTitle(Spanny.spanText(title, textColor, true));
                } else {
                    orderMenuItem.setIcon(ResourceIds.DrawableIds.uncheckedIcon);
                    orderMenuItem.setTitle(title);
                }
            }
        }

        @Override
        public void onSheetItemSelected(@NonNull BottomSheetMenuDialogFragment sheet, MenuItem item, @Nullable Object object) {
            int menuItemId = item.getItemId();
            int optionIndex = service.getSortOrder(selectedPosition);
            // Each index matches the item's position in sheetMenuItems (sortName, sortNameReverse,
            // sortRateReverse, sortRate, sortPriceReverse, sortPrice give 0 to 5). An unrecognised
            // id falls back to 0.
            int selectedOptionIndex = 0;
            if(menuItemId == ResourceIds.ViewIds.sortName) {
                selectedOptionIndex = 0;
            } else if(menuItemId == ResourceIds.ViewIds.sortNameReverse) {
                selectedOptionIndex = 1;
            } else if(menuItemId == ResourceIds.ViewIds.sortRateReverse) {
                selectedOptionIndex = 2;
            } else if(menuItemId == ResourceIds.ViewIds.sortRate) {
                selectedOptionIndex = 3;
            } else if(menuItemId == ResourceIds.ViewIds.sortPriceReverse) {
                selectedOptionIndex = 4;
            } else if(menuItemId == ResourceIds.ViewIds.sortPrice) {
                selectedOptionIndex = 5;
            }
            // Choosing the option already stored does nothing. If stored 0 and sortPrice is
            // picked, 5 is saved for tabPosition and sent to the visible AppFragment's
            // refreshAdapter.
            if(optionIndex != selectedOptionIndex) {
                chosenOption = selectedOptionIndex;
                SettingsPrefs.forContext(MainActivity.this).setSortOrder(tabPosition, chosenOption);
                // The lookup only finds the visible tab's fragment.
                Fragment fragment = tabAdapter.getFragment(MainActivity.this.viewPager.getCurrentItem());
                if (fragment instanceof AppFragment) {
                    ((AppFragment) fragment).refreshAdapter(chosenOption);
                }

            }
        }

        @Override
        public void onSheetDismissed(@NonNull BottomSheetMenuDialogFragment sheet, @Nullable Object object, int dismissEvent) {
            OrientationUtils.unlockOrientation(MainActivity.this);
        }
    }

    private void showBottomSheetMenu() {
        // A new menu is built on each call, so the items reflect the current tab.
        bottomSheetMenu = new BottomSheetMenu(this);
        // The apps and games tabs get six options including the two price sorts, and other tabs
        // get the four name and rating options; both lists follow the index order used in
        // onSheetItemSelected.
        if (selectedPosition == 0 || selectedPosition == 1) {
            new MenuInflater(this).inflate(ResourceIds.MenuIds.sortMenuFull, bottomSheetMenu);
            sheetMenuItems.clear();
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortName));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortNameReverse));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortRateReverse));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortRate));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortPriceReverse));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortPrice));
        }
        else {
            new MenuInflater(this).inflate(ResourceIds.MenuIds.sortMenuShort, bottomSheetMenu);
            sheetMenuItems.clear();
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortName));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortNameReverse));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortRateReverse));
            sheetMenuItems.add(bottomSheetMenu.findItem(ResourceIds.ViewIds.sortRate));
        }

        // Show bottom sheet menu
        new BottomSheetMenuDialogFragment.Builder(this, ResourceIds.StyleIds.bottomSheetStyle)
                .setTitle(getString(ResourceIds.StringIds.sortTitle).toUpperCase())
                .setMenuItems(sheetMenuItems)
                .setListener(new SheetListener(this, selectedPosition))
                .setCancelable(true)
                .show(getSupportFragmentManager());

    }


}
