// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): no ad
// fill; an error reported by the SDK, as a message.
package com.google.android.gms.ads;

/**
 * Carries only a message, while the SDK's AdError also has a code and a domain.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
