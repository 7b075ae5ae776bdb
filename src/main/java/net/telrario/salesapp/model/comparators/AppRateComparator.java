package net.telrario.salesapp.model.comparators;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;

public class AppRateComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem item1, AppItem item2) {

        float d1 = item1.rating;
        float d2 = item2.rating;

        // Ascending rating. Float.compare gives a total order even when NaN is present.
        return Float.compare(d1, d2);
    }
}
