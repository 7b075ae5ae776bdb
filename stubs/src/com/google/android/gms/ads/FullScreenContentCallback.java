// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; the events of a full-screen ad, all no-ops here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
