// Stand-in for Audience Network: every load fails.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {
    private final Ad ad;
    private AdListener listener;

    LoadAdConfig(Ad ad) {
        this.ad = ad;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Ignores the flags, which the library uses to choose what to cache.
     */
    public LoadAdConfig withCacheFlags(CacheFlag... flags) {
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    void noFill() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
    }
}
