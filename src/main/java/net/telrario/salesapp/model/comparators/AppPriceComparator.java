/*
 * Orders AppItems by displayPrice ascending. Float.compare gives a total order that places NaN
 * after every number.
 */
package net.telrario.salesapp.model.comparators;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;

public class AppPriceComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem item1, AppItem item2) {
        return Float.compare(item1.displayPrice, item2.displayPrice);
    }
}
