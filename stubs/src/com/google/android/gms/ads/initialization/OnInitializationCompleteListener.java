// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; told when start-up is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
