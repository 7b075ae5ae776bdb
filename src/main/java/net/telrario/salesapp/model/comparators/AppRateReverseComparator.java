package net.telrario.salesapp.model.comparators;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;

public class AppRateReverseComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem item1, AppItem item2) {

        float d1 = item1.rating;
        float d2 = item2.rating;

        // Swapped arguments put the highest rating first.
        return Float.compare(d2, d1);
    }
}
