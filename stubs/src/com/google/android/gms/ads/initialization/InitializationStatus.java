// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; the adapter states reported at start-up.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * A class built from any map here, while the SDK declares InitializationStatus as an interface.
 */
public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
