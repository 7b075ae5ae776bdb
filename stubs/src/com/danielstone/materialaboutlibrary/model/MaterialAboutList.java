// Stand-in for com.danielstone:materialaboutlibrary (not served by any registry here): the cards of
// an about page, in display order.
package com.danielstone.materialaboutlibrary.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MaterialAboutList {
    private final List<MaterialAboutCard> cards;

    public MaterialAboutList(MaterialAboutCard... cards) {
        this.cards = Collections.unmodifiableList(Arrays.asList(cards.clone()));
    }

    public List<MaterialAboutCard> getCards() {
        return cards;
    }
}
