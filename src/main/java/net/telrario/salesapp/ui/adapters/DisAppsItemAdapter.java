/*
 * Shows a mixed list of sale apps and native ad rows in a RecyclerView, picking each row's type
 * from its item's class. App rows take their text and logo from an AppItem. Their more button
 * opens a bottom-sheet menu, and SheetActionListener handles its launch, share, remove and
 * publisher actions. Ad rows request a native ad on each bind and remove themselves from the items
 * list once an ad is clicked, or while a recent click is still recorded in SettingsPrefs. Every
 * removal edits the list the adapter was given and then notifies the view, so the rows and the
 * list's owner share that list.
 */
package net.telrario.salesapp.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.style.ForegroundColorSpan;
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

import net.telrario.appstore.AppStoreHelper;
import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.model.ItemModel;
import net.telrario.salesapp.services.SettingsPrefs;
import net.telrario.salesapp.tasks.RemoveItemTask;
import net.telrario.salesapp.ui.ItemDeletable;
import net.telrario.salesapp.ui.utils.Spanny;
import net.telrario.salesapp.utils.AppUtils;
import net.telrario.salesapp.utils.GlideUtils;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ObjectUtil;
import net.telrario.salesapp.utils.ToastFactory;

public class DisAppsItemAdapter extends RecyclerView.Adapter<BindableViewHolder> {

    /**
     * Created on the first onCreateViewHolder call and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Used for resources, Glide, launches and dialogs; the more button casts it to
     * AppCompatActivity, so the row menu only opens when it is one.
     */
    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so rows removed here are also gone from the
     * owner's list.
     */
    private ArrayList<ItemModel> items;

    public DisAppsItemAdapter(Context context, ArrayList<ItemModel> items) {
        this.context = context;
        this.items = items;
        // Stable ids let RecyclerView match rows across changes by getItemId instead of by
        // position alone.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A list that ObjectUtil reports as empty yields zero rows, so size is only read when
        // there is something to count.
        return ObjectUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so that hash must stay the same while the item is listed
        // for rows to keep their identity.
        return items.get(position).hashCode();
    }

    // view type 0 is an app row, 1 a native ad row
    @Override
    public int getItemViewType(int position) {
        // Any item that is not an AppItem is shown as an ad row.
        return items.get(position) instanceof AppItem ? 0 : 1;
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // Rows are inflated without attaching to the parent, because RecyclerView adds the views
        // itself.
        if (viewType == 0) {
            return new AppItemViewHolder(inflater.inflate(ResourceIds.LayoutIds.appItem, parent, false));
        } else {
            return new AdViewHolder(inflater.inflate(ResourceIds.LayoutIds.adItem, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        // Each holder fills itself, so the row type's own bind decides what is shown.
        holder.bind(position);
    }

    public class AppItemViewHolder extends BindableViewHolder {

        public View view;
        private AppCompatImageView logoImage;
        private AppCompatTextView nameText;
        private AppCompatTextView subtitleText;
        private AppCompatTextView detailsText;
        private AppCompatTextView categoryText;
        private AppCompatTextView contentRatingText;
        private AppCompatTextView publisherText;

        private AppCompatImageButton moreButton;

        public AppItemViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;
            this.logoImage = itemView.findViewById(ResourceIds.ViewIds.appLogo);
            // The logo is clipped to its view's outline, so a shaped background also shapes the
            // image.
            this.logoImage.setClipToOutline(true);

            this.nameText = itemView.findViewById(ResourceIds.ViewIds.appName);
            this.subtitleText = itemView.findViewById(ResourceIds.ViewIds.appPrice);
            this.detailsText = itemView.findViewById(ResourceIds.ViewIds.appRating);
            this.categoryText = itemView.findViewById(ResourceIds.ViewIds.appSubCategory);
            this.contentRatingText = itemView.findViewById(ResourceIds.ViewIds.appContentRating);
            this.publisherText = itemView.findViewById(ResourceIds.ViewIds.appPublisher);
            this.moreButton = itemView.findViewById(ResourceIds.ViewIds.moreButton);
        }

        @Override
        public void bind(int position) {
            // The holder may be recycled from another row, so every view below is set on each
            // bind, including both sides of each visibility toggle.
            final AppItem appItem = (AppItem) items.get(position);
            if (ObjectUtil.isNotEmpty(appItem.logoUrl)) {
                GlideUtils.loadImage(context, appItem.logoUrl, this.logoImage);
            } else {
                // A reused row's previous logo and pending load are cleared.
                Glide.with(context).clear(this.logoImage);
            }

            // Any exception from the launch is logged and not rethrown, so a failed tap leaves the
            // list untouched.
            this.view.setOnClickListener(v -> {
                try {
                    AppUtils.launchApp(v.getContext(), appItem.id);
                } catch (Exception e) {
                    Logger.exception(e);
                }
            });

            this.nameText.setText(appItem.name);
            // The price slot is always hidden in this list.
            this.subtitleText.setVisibility(View.GONE);
            // Builds the details line: a rating of 4.5 on an installed app gives " ★ 4.5 | "
            // followed by the installed label in bold and in the installed color, while an app
            // with no rating that is not installed gets empty text.
            final Spanny spanny = new Spanny();
            if (ObjectUtil.isNotEmpty(appItem.rating)) {
                spanny.append(" ★ " + appItem.rating);
            }

            if (AppUtils.isInstalled(context, appItem.id)) {
                spanny.append(" | ") ;
                spanny.append(context.getString(ResourceIds.StringIds.installed),
                        new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), ResourceIds.ColorIds.installedColor, null)),
                        new StyleSpan(Typeface.BOLD));
            }

            this.detailsText.setText(spanny);

            if (ObjectUtil.isNotEmpty(appItem.publisher)) {
                this.publisherText.setVisibility(View.VISIBLE);
                this.publisherText.setText(appItem.publisher);
                // A publisher id is tried first; if the id is empty or the developer page does not
                // open, the publisher name is searched in the store instead.
                this.publisherText.setOnClickListener(v -> {
                    if (ObjectUtil.isNotEmpty(appItem.publisherId)
                            && AppUtils.openDeveloperPage(context, appItem.publisherId)) {
                        return;
                    }
                    AppStoreHelper.getInstance().searchPublisher(context, appItem.publisher);
                });
            } else {
                this.publisherText.setVisibility(View.GONE);
            }

            if (ObjectUtil.isNotEmpty(appItem.subCategory)) {
                this.categoryText.setVisibility(View.VISIBLE);
                this.categoryText.setText(appItem.subCategory);
            } else {
                this.categoryText.setVisibility(View.GONE);
            }

            if (ObjectUtil.isNotEmpty(appItem.contentRating)) {
                this.contentRatingText.setVisibility(View.VISIBLE);
                this.contentRatingText.setText(appItem.contentRating);
            } else {
                this.contentRatingText.setVisibility(View.GONE);
            }

            this.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to AppCompatActivity to reach its fragment manager; the
                    // listener gets the item and its position at bind time.
                    new BottomSheetMenuDialogFragment.Builder(context, ResourceIds.StyleIds.bottomSheetStyle)
                            .setSheet(ResourceIds.MenuIds.appItemMenu)
                            .setTitle(appItem.name)
                            .setListener(new SheetActionListener(appItem, position))
                            .setCancelable(true)
                            .show(((AppCompatActivity) context).getSupportFragmentManager());
                }
            });

            // Adds the press bounce to the more button on each bind.
            BounceView.addAnimTo(this.moreButton).setScaleForPopOutAnim(0.0f, 0.0f);
        }
    }

    class AdViewHolder extends BindableViewHolder {

        private View adView;

        public AdViewHolder(@NonNull View view) {
            super(view);
            adView = view;
        }

        @Override
        public void bind(int position) {
            Logger.info("load ad view : " + position);
            // Each bind builds a new loader and requests a fresh ad, so a recycled ad row loads
            // again.
            AdLoader adLoader = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            // The template is styled with the ad background color before it is
                            // handed the ad.
                            ColorDrawable background = new ColorDrawable(ContextCompat.getColor(context, ResourceIds.ColorIds.adBackground));
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                            TemplateView template = adView.findViewById(ResourceIds.ViewIds.adTemplate);
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            Logger.info("ad clicked");

                            // The click is recorded first, so that later ad rows see it through
                            // isAdClickExpired; then this row is removed.
                            SettingsPrefs.forContext(context).recordAdClick();

                            ToastFactory.show(context, ResourceIds.StringIds.adClicked);
                            removeRow();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            // A failed load is only logged, and the ad row stays in the list.
                            super.onAdFailedToLoad(adError);
                            Logger.error("ad failed --------------");
                            Logger.error(adError.getMessage());
                            Logger.error("ad failed --------------");
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Logger.info("ad loaded");

                            // the ad row is dropped while a recent ad click is still in effect
                            if (!SettingsPrefs.forContext(context).isAdClickExpired()) {
                                removeRow();
                            }
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        /** Removes this ad row at its current position, unless it is already gone. */
        private void removeRow() {
            // The position is read now, not taken from bind, because rows above may have been
            // removed since; a holder that has already been removed reports NO_POSITION.
            int current = getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                items.remove(current);
                notifyItemRemoved(current);
            }
        }
    }

    /**
     * Handles one app row's bottom-sheet menu; it keeps the item itself, so actions still find it
     * after positions shift.
     */
    class SheetActionListener implements BottomSheetListener {
        private AppItem item;
        private int position;

        public SheetActionListener(AppItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onSheetShown(@NonNull BottomSheetMenuDialogFragment bottomSheetMenuDialogFragment, @Nullable Object o) {
            // For an installed app, the open entry gets the app's own icon and the open label; if
            // the package is not found, getApplicationIcon throws, which is logged and leaves the
            // entry unchanged.
            if (AppUtils.isInstalled(context, item.id)) {
                for (MenuItem m : bottomSheetMenuDialogFragment.getMenus()) {
                    if (m.getItemId() == ResourceIds.ViewIds.menuOpen) {
                        try {
                            m.setIcon(context.getPackageManager().getApplicationIcon(item.id));
                            m.setTitle(context.getString(ResourceIds.StringIds.openApp));
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                        // Only the first matching entry is changed.
                        break;
                    }
                }
            }
        }

        @Override
        public void onSheetItemSelected(@NonNull BottomSheetMenuDialogFragment bottomSheetMenuDialogFragment, MenuItem menuItem, @Nullable Object o) {
            if (menuItem.getItemId() == ResourceIds.ViewIds.menuOpen) {
                AppUtils.launchApp(context, item.id);
            } else if (menuItem.getItemId() == ResourceIds.ViewIds.menuShare) {
                // Share sends a text intent with this subject and a Play Store details link built
                // from the package id, so an id of com.example.app ends the link with
                // "?id=com.example.app".
                String subject = item.name + " is on Sale";
                String appLink = "https://play.google.com/store/apps/details?id=" + item.id;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, appLink);
                context.startActivity(sendIntent);
            } else if (menuItem.getItemId() == ResourceIds.ViewIds.menuRemove) {
                // The view is told to remove the item's current position, since rows above it
                // may have gone since bind.
                int index = items.indexOf(item);
                items.remove(item);
                notifyItemRemoved(index);

                // The row leaves the list at once; the task then carries out the removal on the
                // shared thread pool and reports back through this callback.
                RemoveItemTask task = new RemoveItemTask(item, new RemoveItemTask.RemoveItemCallback() {
                    @Override
                    public void onRemoved(AppItem item) {
                        ToastFactory.showText(context, String.format(context.getString(ResourceIds.StringIds.itemRemoved), item.name));
                        // Only a context that implements ItemDeletable is told about the deletion;
                        // otherwise the toast is the only effect.
                        if(context instanceof ItemDeletable) {
                            ((ItemDeletable)context).delete(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the row is already gone from the list and is not put back; the
                        // error is only logged.
                        Logger.exception(e);
                    }
                });
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            } else if (menuItem.getItemId() == ResourceIds.ViewIds.menuPublisher) {
                // Same fallback as the publisher link on the row: the developer page by id first,
                // then a store search by name.
                if (ObjectUtil.isNotEmpty(item.publisherId)
                        && AppUtils.openDeveloperPage(context, item.publisherId)) {
                    return;
                }
                AppStoreHelper.getInstance().searchPublisher(context, item.publisher);
            }
        }

        /**
         * Dismissing the sheet needs no action.
         */
        @Override
        public void onSheetDismissed(@NonNull BottomSheetMenuDialogFragment bottomSheetMenuDialogFragment, @Nullable Object o, int i) {

        }
    }

}
