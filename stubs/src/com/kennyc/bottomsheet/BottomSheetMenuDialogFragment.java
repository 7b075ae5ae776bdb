// Stand-in for com.kennyc:bottomsheet (not served by any registry here): a DialogFragment that
// shows a title and one clickable row (icon, title) per menu item, docked at the bottom of the
// screen. The listener hears when the sheet is shown, when a row is picked and when it closes.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.kennyc.bottomsheet.menu.BottomSheetMenu;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMenuDialogFragment extends DialogFragment {
    /** Passed to onSheetDismissed after a row was picked. */
    public static final int DISMISS_EVENT_ITEM_SELECTED = 1;
    /** Passed to onSheetDismissed when the sheet closed any other way (back, outside, code). */
    public static final int DISMISS_EVENT_MANUAL = 2;

    private static final String TAG = "BottomSheetMenuDialogFragment";

    private List<MenuItem> menuItems;
    private String title;
    private BottomSheetListener listener;
    private LinearLayout rowsView;
    private boolean itemSelected;
    private boolean dismissReported;

    public BottomSheetMenuDialogFragment() {
    }

    /** The visible items, in the order they were given (or the menu resource's order). */
    public List<MenuItem> getMenus() {
        List<MenuItem> visible = new ArrayList<>();
        if (menuItems != null) {
            for (MenuItem item : menuItems) {
                if (item != null && item.isVisible()) {
                    visible.add(item);
                }
            }
        }
        return visible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (menuItems == null) {
            // Recreated by the FragmentManager: the builder's state is gone, so the sheet closes.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext(), getTheme());
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = dialog.getContext();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, dp(context, 8), 0, dp(context, 8));
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(themeColors(context, android.R.attr.textColorSecondary));
            titleView.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 8));
            content.addView(titleView);
        }
        rowsView = new LinearLayout(context);
        rowsView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rowsView);
        content.addView(scroll);
        buildRows(context);
        dialog.setContentView(content);

        Window window = dialog.getWindow();
        if (window != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(themeColors(context, android.R.attr.colorBackground).getDefaultColor());
            float radius = dp(context, 8);
            background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            window.setBackgroundDrawable(background);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (listener != null) {
                    listener.onSheetShown(BottomSheetMenuDialogFragment.this, null);
                }
                // The listener may have changed titles or icons; the rows show the new ones.
                buildRows(((Dialog) d).getContext());
            }
        });
        return dialog;
    }

    private void buildRows(Context context) {
        rowsView.removeAllViews();
        for (final MenuItem item : getMenus()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(dp(context, 48));
            row.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 8));
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            row.setBackground(a.getDrawable(0));
            a.recycle();

            Drawable icon = item.getIcon();
            if (icon != null) {
                ImageView iconView = new ImageView(context);
                iconView.setImageDrawable(icon);
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
                iconParams.setMarginEnd(dp(context, 32));
                row.addView(iconView, iconParams);
            }

            TextView titleView = new TextView(context);
            titleView.setText(item.getTitle());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTextColor(themeColors(context, android.R.attr.textColorPrimary));
            row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            row.setEnabled(item.isEnabled());
            if (!item.isEnabled()) {
                row.setAlpha(0.38f);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClicked(item);
                }
            });
            rowsView.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onRowClicked(MenuItem item) {
        if (itemSelected) {
            return;
        }
        itemSelected = true;
        if (listener != null) {
            listener.onSheetItemSelected(this, item, null);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!dismissReported && listener != null) {
            dismissReported = true;
            listener.onSheetDismissed(this, null,
                    itemSelected ? DISMISS_EVENT_ITEM_SELECTED : DISMISS_EVENT_MANUAL);
        }
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private static ColorStateList themeColors(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        ColorStateList colors = a.getColorStateList(0);
        a.recycle();
        return colors != null ? colors : ColorStateList.valueOf(0xFF000000);
    }

    /**
     * This builder has no setObject and no grid option, both of which the library's builder
     * offers, so the sheet is always a list and every listener callback gets a null object.
     */
    public static class Builder {
        private final Context context;
        private final int styleRes;
        private String title;
        private List<MenuItem> menuItems = new ArrayList<>();
        private BottomSheetListener listener;
        private boolean cancelable = true;

        public Builder(Context context, int styleRes) {
            this.context = context;
            this.styleRes = styleRes;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMenuItems(List<MenuItem> menuItems) {
            this.menuItems = new ArrayList<>(menuItems);
            return this;
        }

        /** Inflates the menu resource; its items are shown in the resource's order. */
        public Builder setSheet(int menuRes) {
            BottomSheetMenu menu = new BottomSheetMenu(context);
            new MenuInflater(context).inflate(menuRes, menu);
            menuItems = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                menuItems.add(menu.getItem(i));
            }
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public void show(FragmentManager manager) {
            BottomSheetMenuDialogFragment fragment = new BottomSheetMenuDialogFragment();
            fragment.menuItems = menuItems;
            fragment.title = title;
            fragment.listener = listener;
            if (styleRes != 0) {
                fragment.setStyle(STYLE_NORMAL, styleRes);
            }
            fragment.setCancelable(cancelable);
            fragment.show(manager, TAG);
        }
    }
}
