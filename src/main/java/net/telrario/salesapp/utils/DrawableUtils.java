/*
 * Makes a tinted copy of a drawable resource and sets it as a menu item's icon. The Builder
 * collects the colour, mode and resource, and build() loads and tints the drawable once; the
 * result can be applied to any number of menu items, which then share that one drawable.
 */
package net.telrario.salesapp.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** A tinted drawable, built with with(context).tint(..).icon(..).build(), applied to a menu item. */
public final class DrawableUtils {
    private final Drawable drawable;

    /**
     * Private, so instances come only from Builder.build().
     */
    private DrawableUtils(Drawable drawable) {
        this.drawable = drawable;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void applyTo(MenuItem menuItem) {
        menuItem.setIcon(drawable);
    }

    public static final class Builder {
        private final Context context;
        private int color;
        private PorterDuff.Mode mode;
        private int iconRes;

        Builder(Context context) {
            this.context = context;
        }

        /** The tint colour; a null mode keeps the default (SRC_IN). */
        public Builder tint(int color, PorterDuff.Mode mode) {
            this.color = color;
            this.mode = mode;
            return this;
        }

        public Builder icon(int drawableRes) {
            this.iconRes = drawableRes;
            return this;
        }

        public DrawableUtils build() {
            // mutate() gives this drawable its own state, so tinting it does not change other uses
            // of the same resource; wrap lets DrawableCompat tint it on every API level. icon()
            // must be called first, since iconRes starts at 0, which names no resource.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, iconRes).mutate());
            DrawableCompat.setTint(drawable, color);
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
            return new DrawableUtils(drawable);
        }
    }
}
