/*
 * Orders AppItems by upper-cased name, descending. A null name throws inside the try, the
 * exception is logged, and the pair then compares as equal.
 */
package net.telrario.salesapp.model.comparators;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;
import net.telrario.salesapp.utils.Logger;

public class AppNameReverseComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem item1, AppItem item2) {

        try {
            String title1 = item1.name.toUpperCase();
            String title2 = item2.name.toUpperCase();

            // reverse order
            return title2.compareTo(title1);
        } catch (Exception e) {
            Logger.exception(e);
            return 0;
        }
    }
}
