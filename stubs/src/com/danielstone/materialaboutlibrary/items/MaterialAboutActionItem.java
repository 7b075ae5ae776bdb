// Stand-in for com.danielstone:materialaboutlibrary (not served by any registry here): an item
// with an icon, a text, an optional sub-text and an optional click action.
package com.danielstone.materialaboutlibrary.items;

import android.graphics.drawable.Drawable;

public class MaterialAboutActionItem extends MaterialAboutItem {
    private final CharSequence text;
    private final CharSequence subText;
    private final Drawable icon;
    private final int iconRes;
    private final MaterialAboutItemOnClickAction onClickAction;

    private MaterialAboutActionItem(Builder builder) {
        this.text = builder.text;
        this.subText = builder.subText;
        this.icon = builder.icon;
        this.iconRes = builder.iconRes;
        this.onClickAction = builder.onClickAction;
    }

    public CharSequence getText() {
        return text;
    }

    public CharSequence getSubText() {
        return subText;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    public MaterialAboutItemOnClickAction getOnClickAction() {
        return onClickAction;
    }

    public static class Builder {
        private CharSequence text;
        private CharSequence subText;
        private Drawable icon;
        private int iconRes;
        private MaterialAboutItemOnClickAction onClickAction;

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder subText(CharSequence subText) {
            this.subText = subText;
            return this;
        }

        /** A drawable resource id; a later icon(Drawable) takes its place. */
        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            this.icon = null;
            return this;
        }

        /** A drawable; a later icon(int) takes its place. */
        public Builder icon(Drawable icon) {
            this.icon = icon;
            this.iconRes = 0;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
