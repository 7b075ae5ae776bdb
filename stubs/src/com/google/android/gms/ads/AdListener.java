// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; the events of an ad load, all no-ops here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
