/*
 * Orders AppItems by upper-cased name, ascending, so case does not affect order. If a name is
 * null, the exception is caught, both items are logged, and the pair compares as equal (0).
 */
package net.telrario.salesapp.model.comparators;

import android.util.Log;

import java.util.Comparator;

import net.telrario.salesapp.model.AppItem;

public class AppNameComparator implements Comparator<AppItem> {

    @Override
    public int compare(AppItem model1, AppItem model2) {

        try {
            String value1 = model1.name.toUpperCase();
            String value2 = model2.name.toUpperCase();

            return value1.compareTo(value2);
        } catch (Exception e) {
            Log.e("AA 1", model1.toString());
            Log.e("AA 2", model2.toString());
            Log.e("AA 3", Log.getStackTraceString(e));
            return 0;
        }
    }
}
