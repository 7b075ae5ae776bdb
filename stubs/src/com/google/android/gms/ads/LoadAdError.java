// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; the error an ad load ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
