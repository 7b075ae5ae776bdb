/*
 * Sets up Google Mobile Ads and provides helpers for banners and interstitials. initAds registers
 * a request configuration, then starts the SDK and logs one adapter's initialization state when it
 * reports back. getAdaptiveBannerSize converts a container's pixel width into the dp width that
 * the anchored adaptive banner API takes. AdLoadCallback receives interstitial load results, hands
 * a loaded ad to an AdLoadedListener and attaches logging for its full-screen lifecycle. The
 * pieces share no state.
 */
package net.telrario.salesapp.global;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.telrario.salesapp.utils.Logger;

public class AdHelper {

    /**
     * Receives each interstitial that AdLoadCallback loads, before any full-screen callback is
     * attached to it.
     */
    public interface AdLoadedListener {
        void onInterstitialReady(InterstitialAd ad);
    }

    /**
     * Needs the Activity for its display metrics, and returns the anchored adaptive size for the
     * current orientation at the container's width in dp.
     */
    public static AdSize getAdaptiveBannerSize(@NonNull Activity activity, View adContainer) {

        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Dividing pixels by density gives dp, and the cast truncates: 1080 px at density 2.625
        // becomes 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void initAds(@NonNull Context context) {
        List<String> testDeviceIds = new ArrayList<String>();
        testDeviceIds.add("3FCED013AB433BAFBFFAD5077C54093F");
        // The configuration is set before initialize so it already applies to the first ad
        // requests, and marks the listed test devices so they get test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // The listener runs when startup completes and only logs, so nothing that goes wrong
        // inside it reaches the caller.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                try {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    // If the map has no entry under that key, get yields null, the chained call
                    // throws, and the catch logs the exception.
                    Logger.info("com.google.android.gms.ads.MobileAds" + " -> " + statusMap.get("com.google.android.gms.ads.MobileAds").getInitializationState().name());
                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
        });
    }

    /**
     * Load callback for interstitial requests: on success it forwards the ad to the listener, and
     * on failure it only logs the SDK message.
     */
    static class AdLoadCallback extends InterstitialAdLoadCallback {

        private final Context context;
        private final AdLoadedListener listener;

        public AdLoadCallback(Context context, AdLoadedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // Without a listener the ad is dropped: it is not handed on and no full-screen
            // callback is set, so only the log line below runs.
            if (listener != null) {
                listener.onInterstitialReady(interstitialAd);

                // This callback is attached after the listener returns. It only logs dismissal,
                // show failure and show, and loads no replacement ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Logger.debug("The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when fullscreen content failed to show.
                        Logger.error("The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Logger.debug("The ad was showed.");
                    }
                });
            }

            Logger.debug("ad loaded");
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The base implementation runs before the SDK's error message is logged.
            super.onAdFailedToLoad(loadAdError);

            Logger.error("ad load failed, error code : " + loadAdError.getMessage());
        }
    }
}
