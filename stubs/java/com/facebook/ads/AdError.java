// Stand-in for Audience Network: every load fails.
package com.facebook.ads;

/**
 * Has no code or message here, unlike the library's getErrorCode and getErrorMessage.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
