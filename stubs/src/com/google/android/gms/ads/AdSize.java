// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** A banner of the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int width) {
        // Only the width is kept and there is no getHeight, while the SDK also works out an
        // adaptive banner height for the device.
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
