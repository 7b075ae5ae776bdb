package net.telrario.appstore;

import android.content.Context;

public interface AppStoreLinker {
    /**
     * Opens the store entry for applicationId; implementations choose scheme and fallback.
     */
    void openApp(Context context, String applicationId);
}
