/*
 * Adapter for a RecyclerView that shows one shared list of ItemModel entries as two kinds of rows:
 * app rows for AppItem entries and native ad rows for everything else. getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * position to the holder's own bind. App rows fill in text, the logo and click handlers, and their
 * overflow button opens a bottom sheet whose choices are handled by MenuActionListener. Ad rows,
 * the ad listener and the remove menu action all take entries out of the same list the caller
 * passed in, then notify the adapter of the removal.
 */
package net.telrario.salesapp.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment;

import hari.bounceview.BounceView;

import java.util.ArrayList;
import java.util.List;

import net.telrario.appstore.AppStoreHelper;
import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.model.ItemModel;
import net.telrario.salesapp.services.SettingsPrefs;
import net.telrario.salesapp.tasks.AddItemTask;
import net.telrario.salesapp.ui.ItemDeletable;
import net.telrario.salesapp.ui.utils.Spanny;
import net.telrario.salesapp.utils.AppUtils;
import net.telrario.salesapp.utils.GlideUtils;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;
import net.telrario.salesapp.utils.ToastFactory;

/**
 * The items list is kept by reference, not copied, so removals made here also change the caller's
 * list.
 */
public class AppItemAdapter extends RecyclerView.Adapter<BindableViewHolder> {
    private Context context;
    private int columns;
    private ArrayList<ItemModel> items;

    private LayoutInflater inflater;

    public AppItemAdapter(Context context, int columns, ArrayList<ItemModel> items) {
        this.context = context;
        this.columns = columns;
        this.items = items;
        // Stable ids come from getItemId, which uses each entry's hashCode, so RecyclerView can
        // match rows to entries when items are removed.
        setHasStableIds(true);
    }

    /**
     * Counts below 1000 are returned as plain digits. Larger counts are divided by 1000 raised to
     * exp, the whole number of thousands-powers, and get one decimal and a suffix letter. For
     * 1500, log(1500)/log(1000) is about 1.06, so exp is 1 and the result is "1.5 K". For
     * 2,300,000, exp is 2 and the result is "2.3 M". String.format uses the default locale, so the
     * decimal separator can vary.
     */
    private static String formatCount(long count) {
        if (count < 1e3) return "" + count;
        double dcount = count;
        int exp = (int) (Math.log(dcount) / Math.log(1e3));
        dcount = dcount / Math.pow(1e3, exp);
        return String.format("%.1f %c", dcount, "KMGTPE".charAt(exp - 1));
    }

    /**
     * An empty input gives "". Text that does not parse as a long is logged and also gives "". For
     * example, "12000" gives "12.0 K".
     */
    public static String getFormatNumber(String value) {
        if (ObjectUtil.isEmpty(value)) return "";

        try {
            return formatCount(Long.parseLong(value));
        } catch (Exception e) {
            Logger.exception(e);
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        if (ObjectUtil.isEmpty(items)) return 0;

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 means an app row. Any other model type falls through to 1, the ad row.
        if (items.get(position) instanceof AppItem) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (viewType == 0)
            return new AppItemViewHolder(inflater.inflate(ResourceIds.LayoutIds.appItem, parent, false));
        else
            return new AdViewHolder(inflater.inflate(ResourceIds.LayoutIds.adItem, parent, false));
    }

    /**
     * Looks up the row's child views once, when the holder is created. bind then refills them each
     * time the holder is reused for a new position.
     */
    public class AppItemViewHolder extends BindableViewHolder {
        private final AppCompatImageView logoView;
        private final AppCompatTextView nameView;
        private AppCompatTextView priceView;
        private AppCompatTextView ratingView;
        private AppCompatTextView subCategoryView;
        private AppCompatTextView contentRatingView;
        private AppCompatTextView publisherView;
        private AppCompatImageButton moreButton;

        public View view;

        public AppItemViewHolder(View view) {
            super(view);
            this.view = view;

            logoView = view.findViewById(ResourceIds.ViewIds.appLogo);
            // Clipping to the outline keeps the loaded logo inside the shape of the view's
            // background.
            logoView.setClipToOutline(true);

            nameView = view.findViewById(ResourceIds.ViewIds.appName);
            priceView = view.findViewById(ResourceIds.ViewIds.appPrice);
            ratingView = view.findViewById(ResourceIds.ViewIds.appRating);
            subCategoryView = view.findViewById(ResourceIds.ViewIds.appSubCategory);

            contentRatingView = view.findViewById(ResourceIds.ViewIds.appContentRating);
            publisherView = view.findViewById(ResourceIds.ViewIds.appPublisher);
            moreButton = view.findViewById(ResourceIds.ViewIds.moreButton);
        }

        @Override
        public void bind(int position) {
            // This cast holds only because getItemViewType gives type 0 to AppItem entries alone.
            AppItem item = (AppItem) items.get(position);
            if (ObjectUtil.isNotEmpty(item.logoUrl)) {
                GlideUtils.loadImage(context, item.logoUrl, logoView);
            } else {
                // With no logo URL, a reused row's previous logo and pending load are cleared.
                Glide.with(context).clear(logoView);
            }

            // item click
            view.setOnClickListener(view -> {
                try {
                    // Any exception from the launch is logged rather than thrown out of the click
                    // handler.
                    AppUtils.launchApp(view.getContext(), item.id);
                } catch (Exception e) {
                    Logger.exception(e);
                }
            });

            // app name
            nameView.setText(item.name);

            // price text
            String priceString = "$" + item.displayPrice;
            // A price of exactly 0 shows the upper-cased "free" string instead of, for example,
            // "$0.0". Otherwise a price such as 1.99 shows as "$1.99".
            if (item.displayPrice == 0.0f) priceString = context.getString(ResourceIds.StringIds.free).toUpperCase();
            priceView.setText(priceString);

            // rating info
            Spanny rateSpanny = new Spanny();
            // The full price is always shown first, struck through. The rating count is added only
            // when a rating is present. For a rating of "4.5" with count "12000", the line
            // continues " | ★ 4.5 (12.0 K)".
            rateSpanny.append(item.fullPrice, new StrikethroughSpan());
            if (ObjectUtil.isNotEmpty(item.rating)) {
                rateSpanny.append(" | " + "\u2605 " + item.rating);
                if (ObjectUtil.isNotEmpty(item.ratingCount)) {
                    rateSpanny.append(" (" + getFormatNumber(item.ratingCount) + ")");
                }
            }

            // mark the app when it is already installed
            if (AppUtils.isInstalled(context, item.id)) {
                // The installed label is checked on every bind, so it follows the device's current
                // state each time the row is redrawn.
                rateSpanny.append(" | ");
                rateSpanny.append(context.getString(ResourceIds.StringIds.installed), new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), ResourceIds.ColorIds.installedColor,null)), new StyleSpan(Typeface.BOLD));
            }

            ratingView.setText(rateSpanny);

            // subcategory
            if (ObjectUtil.isNotEmpty(item.subCategory)) {
                // Every optional field sets its visibility in both directions, because a reused
                // holder may still show the previous row's value or hidden state.
                subCategoryView.setVisibility(View.VISIBLE);
                subCategoryView.setText(item.subCategory);
            } else {
                subCategoryView.setVisibility(View.GONE);
            }

            // content rating
            if (ObjectUtil.isNotEmpty(item.contentRating)) {
                contentRatingView.setVisibility(View.VISIBLE);
                contentRatingView.setText(item.contentRating);
            } else {
                contentRatingView.setVisibility(View.GONE);
            }

            // publisher name;
            if (ObjectUtil.isNotEmpty(item.publisher)) {
                publisherView.setVisibility(View.VISIBLE);
                publisherView.setText(item.publisher);
                // Tries the developer page by publisher id first. If there is no id, or
                // openDeveloperPage returns false, it falls back to a store search by publisher
                // name.
                publisherView.setOnClickListener(view -> {
                    if (ObjectUtil.isNotEmpty(item.publisherId)) {
                        if (AppUtils.openDeveloperPage(context, item.publisherId)) return;
                        else
                            AppStoreHelper.getInstance().searchPublisher(context, item.publisher);

                    } else {
                        AppStoreHelper.getInstance().searchPublisher(context, item.publisher);
                    }
                });

            } else {
                publisherView.setVisibility(View.GONE);
            }

            // more click
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sheetId;
                    // The menu that includes the publisher entry is used only when the item has a
                    // publisher.
                    if (ObjectUtil.isNotEmpty(item.publisher))
                        sheetId = ResourceIds.MenuIds.itemMenuWithPublisher;
                    else
                        sheetId = ResourceIds.MenuIds.itemMenu;

                    // This call needs the adapter's context to be an AppCompatActivity. Any other
                    // context makes the cast throw when the button is tapped.
                    new BottomSheetMenuDialogFragment.Builder(context, ResourceIds.StyleIds.bottomSheetStyle)
                            .setSheet(sheetId)
                            .setTitle(item.name)
                            .setListener(new MenuActionListener(position, item))
                            .setCancelable(true)
                            .show(((AppCompatActivity) context).getSupportFragmentManager());
                }
            });

            // button clicking animation
            BounceView.addAnimTo(moreButton).setScaleForPopOutAnim(0.0f, 0.0f);
        }
    }

    /**
     * Each bind starts a new native ad request. Nothing is cached, so a rebind or a scroll back
     * reloads the ad.
     */
    class AdViewHolder extends BindableViewHolder {
        private View adView;

        public AdViewHolder(@NonNull View view) {
            super(view);
            this.adView = view;
        }

        @Override
        public void bind(int position) {
            Logger.info("load ad view : " + position);

            AdLoader adLoader = new AdLoader.Builder(context, "YOUR_AD_UNIT_ID")
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            // When the ad arrives, it is drawn into the row's template view on the
                            // ad background color.
                            ColorDrawable adBackgroundColor =
                                    new ColorDrawable(ContextCompat.getColor(context, ResourceIds.ColorIds.adBackground));
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(adBackgroundColor).build();

                            TemplateView template = adView.findViewById(ResourceIds.ViewIds.adTemplate);
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            Logger.info("ad clicked");
                            // A click records the time in settings, shows a toast, and removes the
                            // ad row from the list.
                            SettingsPrefs.forContext(context).recordAdClick();

                            ToastFactory.show(context, ResourceIds.StringIds.adClicked);

                            removeRow();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // A failed load only logs the error. The row stays in the list without
                            // an ad in it.
                            Logger.error("ad failed --------------");
                            Logger.error(adError.getMessage());
                            Logger.error("ad failed --------------");
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Logger.info("ad loaded");
                            // While SettingsPrefs reports the recorded ad click as not expired,
                            // each ad row removes itself as soon as its ad loads.
                            if (!SettingsPrefs.forContext(context).isAdClickExpired()) {
                                removeRow();

                            }
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

        /** Removes this ad row at its current position, unless it is already gone. */
        private void removeRow() {
            // Ad callbacks can arrive after other rows have moved or this row has been detached.
            // So the position is read again here, not taken from bind, and NO_POSITION skips the
            // removal.
            int current = getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                items.remove(current);
                notifyItemRemoved(current);
            }
        }
    }

    /**
     * Created at each tap of the overflow button, with the item shown at that moment. It
     * customizes the sheet's entries and performs the selected action.
     */
    class MenuActionListener implements BottomSheetListener {
        private final int position;
        private final AppItem appItem;

        public MenuActionListener(int position, AppItem item) {
            this.position = position;
            this.appItem = item;
        }

        @Override
        public void onSheetShown(@NonNull BottomSheetMenuDialogFragment bottomSheetMenuDialogFragment, @Nullable Object o) {
            // For an installed app, the first menuOpen entry gets the app's own icon and the "open
            // app" title. If the package lookup throws, for example because the app was removed
            // after the check, the error is logged and the default entry stays.
            if (AppUtils.isInstalled(context, appItem.id)) {
                List<MenuItem> menus = bottomSheetMenuDialogFragment.getMenus();
                for (MenuItem menu : menus) {
                    if (menu.getItemId() == ResourceIds.ViewIds.menuOpen) {
                        try {
                            Drawable ic = context.getPackageManager().getApplicationIcon(appItem.id);
                            menu.setIcon(ic);
                            menu.setTitle(context.getString(ResourceIds.StringIds.openApp));
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                        break;
                    }
                }

            }
        }

        @Override
        public void onSheetDismissed(@NonNull BottomSheetMenuDialogFragment bottomSheetMenuDialogFragment, @Nullable Object o, int i) {

        }

        @Override
        public void onSheetItemSelected(@NonNull BottomSheetMenuDialogFragment fragment, MenuItem item, @Nullable Object o) {
            // Each recognized menu id is handled by one branch that returns. Ids that match no
            // branch do nothing.
            int menuId = item.getItemId();
            if (menuId == ResourceIds.ViewIds.menuOpen) {
                AppUtils.launchApp(context, appItem.id);
                return;
            }

            if (menuId == ResourceIds.ViewIds.menuShare) {
                // The share intent carries the title as the subject and a Play Store link built
                // from the item's package id as the text. It is started directly, so the system
                // picks the receiving app.
                String title = appItem.name + " is on Sale";

                String urlString = "https://play.google.com/store/apps/details?id=" + appItem.id;
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                shareIntent.putExtra(Intent.EXTRA_TEXT, urlString);
                context.startActivity(shareIntent);
                return;
            }

            if (menuId == ResourceIds.ViewIds.menuRemove) {
                // The removal is announced at the item's current position, since rows above it
                // may have gone since the menu was bound.
                int index = items.indexOf(appItem);
                // The entry is removed by equality, using the same object whose index was
                // announced just above.
                items.remove(appItem);
                notifyItemRemoved(index);

                // After the UI removal, the item is handed to AddItemTask. On success the callback
                // shows a formatted removal toast and, when the hosting context implements
                // ItemDeletable, passes the item to it. Failures are only logged.
                AddItemTask task = new AddItemTask(appItem, new AddItemTask.AddItemCallback() {
                    @Override
                    public void onAdded(AppItem item) {
                        String format = context.getString(ResourceIds.StringIds.itemRemovedFormat);
                        String message = String.format(format, item.name);
                        ToastFactory.showText(context, message);

                        if (context instanceof ItemDeletable) {
                            ((ItemDeletable) context).delete(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.exception(e);
                    }
                });
                // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks,
                // instead of in the default serial queue.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                return;
            }

            // Same fallback order as the publisher label: developer page by id first, then a
            // search by publisher name.
            if (menuId == ResourceIds.ViewIds.menuPublisher) {
                if (ObjectUtil.isNotEmpty(appItem.publisherId)) {
                    if (AppUtils.openDeveloperPage(context, appItem.publisherId)) return;
                    else
                        AppStoreHelper.getInstance().searchPublisher(context, appItem.publisher);

                } else {
                    AppStoreHelper.getInstance().searchPublisher(context, appItem.publisher);
                }
            }
        }
    }
}
