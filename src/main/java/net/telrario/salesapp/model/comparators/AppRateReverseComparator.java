/*
 * Orders AppItems by rating descending, highest first, by passing the second item to Float.compare
 * first.
 */
package net.telrario.salesapp.model.comparators;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;

public class AppRateReverseComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem item1, AppItem item2) {
        return Float.compare(item2.rating, item1.rating);
    }
}
