/*
 * Builds one shared helper when the class loads, around the store linker made there, and passes
 * publisher searches on to that linker.
 */
package net.telrario.appstore;

import android.content.Context;

/** Entry point of the package: hands store requests on to the store linker. */
public class AppStoreHelper {
    private static final AppStoreHelper instance = new AppStoreHelper(AmazonStore.create());

    private final AppStoreLinker store;

    /**
     * Package-private, so code in this package can supply another linker, while getInstance always
     * returns the one built at class load.
     */
    AppStoreHelper(AppStoreLinker store) {
        this.store = store;
    }

    public static AppStoreHelper getInstance() {
        return instance;
    }

    /** Opens the store's search for the publisher's name. */
    public void searchPublisher(Context context, String publisherName) {
        store.openSearch(context, publisherName);
    }
}
