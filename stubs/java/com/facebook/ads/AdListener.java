// Stand-in for Audience Network: every load fails.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    /**
     * Empty defaults here; in the library these callbacks are abstract.
     */
    default void onAdLoaded(Ad ad) {
    }

    default void onAdClicked(Ad ad) {
    }

    default void onLoggingImpression(Ad ad) {
    }
}
