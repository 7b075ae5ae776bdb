/*
 * Locks an activity to the orientation it shows now, and later hands the choice back to the
 * system; contexts that are not activities, such as the application, are ignored. Only an unlock
 * undoes a lock.
 */
package net.telrario.salesapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

/** Keeps an activity in its current orientation while a sheet is open. */
public final class OrientationUtils {

    private OrientationUtils() {
    }

    public static void lockOrientation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    public static void unlockOrientation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
