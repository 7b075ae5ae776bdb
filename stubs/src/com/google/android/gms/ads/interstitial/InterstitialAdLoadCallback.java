// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; the result of a full-screen ad load, no-ops here.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
