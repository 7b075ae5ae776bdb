/*
 * Holds an Intent field for subclasses to use and answers whether a package is installed by asking
 * the package manager for its info.
 */
package net.telrario.appstore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Common state of the store linkers: the last intent started and the installed check. */
public abstract class AppStoreBase {
    protected Intent intent;

    /**
     * Any installed package returns info, and NameNotFoundException means it is absent, so the
     * exception becomes false instead of reaching the caller.
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
