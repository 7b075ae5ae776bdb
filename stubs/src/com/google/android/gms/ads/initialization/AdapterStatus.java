// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; the start-up state of one ad adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();
}
