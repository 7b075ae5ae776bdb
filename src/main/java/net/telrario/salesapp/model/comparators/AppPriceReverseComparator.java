/*
 * Orders AppItems by displayPrice descending by swapping the arguments to Float.compare, so the
 * highest price comes first.
 */
package net.telrario.salesapp.model.comparators;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;

public class AppPriceReverseComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem item1, AppItem item2) {
        return Float.compare(item2.displayPrice, item1.displayPrice);
    }
}
