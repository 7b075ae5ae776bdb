// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; an ad request with no options.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
