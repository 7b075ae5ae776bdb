/*
 * Contract for sending the user to a store page, listing or search, plus an installed-store check.
 */
package net.telrario.appstore;

import android.content.Context;

public interface AppStoreLinker {
    void openApp(Context context, String applicationId);

    boolean isAmazonInstalled(Context context);

    void openListing(Context context, String applicationId);

    void openSearch(Context context, String query);
}
