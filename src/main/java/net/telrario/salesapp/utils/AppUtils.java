/*
 * Starts installed apps and opens store pages, trying the store app's market scheme first and the
 * same path on the store's website when no app handles it. launchApp falls back to openAppInStore
 * when the package has no launch intent. openDeveloperPage turns a failure of both tries into
 * false, while openAppInStore and launchApp let that failure reach the caller.
 */
package net.telrario.salesapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Opens apps and their store pages. */
public final class AppUtils {
    private static final String STORE_URI = "market://";
    private static final String STORE_WEB = "https://play.google.com/store/apps/";

    private AppUtils() {
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that is turned into
     * false.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the installed app, or opens its store page when it is not installed. */
    public static void launchApp(Context context, String packageName) {
        // Null both when the package is absent and when it has no launcher activity; either way
        // the store page opens instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openAppInStore(context, packageName);
            return;
        }
        context.startActivity(intent);
    }

    /** The store app's page of the package, else the same page on the web. */
    public static void openAppInStore(Context context, String packageName) {
        // Uri.encode escapes reserved characters, so an id containing & or spaces stays one query
        // value.
        open(context, "details?id=" + Uri.encode(packageName));
    }

    /** The developer's page in the store; false when nothing could open it. */
    public static boolean openDeveloperPage(Context context, String publisherId) {
        try {
            open(context, "dev?id=" + Uri.encode(publisherId));
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.exception(e);
            return false;
        }
    }

    /**
     * Only the first try is caught; if nothing takes the web address either, the second
     * ActivityNotFoundException goes to the caller.
     */
    private static void open(Context context, String path) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI + path)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + path)));
        }
    }
}
