// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; the global request settings, with no options.
package com.google.android.gms.ads;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
