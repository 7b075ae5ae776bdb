// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; a full-screen ad (none is ever loaded here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Has neither the static load nor the show method that the SDK's InterstitialAd offers.
 */
public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
