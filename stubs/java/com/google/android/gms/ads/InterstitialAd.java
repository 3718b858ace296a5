// Stand-in for Google Mobile Ads: every load fails.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails here; setAdUnitId and show do nothing.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noFill(listener);
    }

    public void show() {
    }
}
