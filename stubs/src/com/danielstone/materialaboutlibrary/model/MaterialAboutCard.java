// Stand-in for com.danielstone:materialaboutlibrary (not served by any registry here): a card with
// an optional title and its items in the order they were added.
package com.danielstone.materialaboutlibrary.model;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaterialAboutCard {
    private final CharSequence title;
    private final List<MaterialAboutItem> items;

    private MaterialAboutCard(Builder builder) {
        this.title = builder.title;
        this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    }

    public CharSequence getTitle() {
        return title;
    }

    public List<MaterialAboutItem> getItems() {
        return items;
    }

    public static class Builder {
        private CharSequence title;
        private final List<MaterialAboutItem> items = new ArrayList<>();

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder addItem(MaterialAboutItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
