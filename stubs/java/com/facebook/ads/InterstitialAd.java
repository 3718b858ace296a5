// Stand-in for Audience Network: every load fails.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(this);
    }

    /**
     * Always ends in NO_FILL, never requesting an ad; show displays nothing.
     */
    public void loadAd(LoadAdConfig config) {
        config.noFill();
    }

    public void show() {
    }
}
