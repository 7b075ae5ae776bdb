// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; every load answers the ad listener with a no-fill error on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        // Only a message is set, while the SDK's no-fill load error also carries the no-fill error
        // code.
        final LoadAdError error = new LoadAdError("No fill.");
        mainHandler.post(() -> listener.onAdFailedToLoad(error));
    }

    public static class Builder {
        private AdListener adListener;

        /** The context and ad unit are not used: no request leaves the device. */
        public Builder(Context context, String adUnitId) {
        }

        /** Never called back: there is no ad fill. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
