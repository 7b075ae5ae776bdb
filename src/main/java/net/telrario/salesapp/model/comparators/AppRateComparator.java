/*
 * Orders AppItems by rating ascending using Float.compare, so a 3.5 sorts before a 4.0.
 */
package net.telrario.salesapp.model.comparators;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;

public class AppRateComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem item1, AppItem item2) {
        return Float.compare(item1.rating, item2.rating);
    }
}
