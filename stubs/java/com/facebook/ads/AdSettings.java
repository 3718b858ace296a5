// Stand-in for Audience Network: every load fails.
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing here, whereas the library switches test ads.
     */
    public static void setTestMode(boolean testMode) {
    }
}
