// Stand-in for Google Mobile Ads: every load fails.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    private AdListener listener;

    /**
     * Always reports no fill and never requests an ad.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noFill(listener);
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
