// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; a native ad (none is ever loaded here) and the listener told of one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
