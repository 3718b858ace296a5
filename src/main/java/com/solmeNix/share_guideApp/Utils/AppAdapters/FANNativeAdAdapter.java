/*
 * Audience Network version of NativeAdAdapter. Each bound ad row creates a NativeAd for adUnitId
 * and loads it, and the row collapses when onError reports a failure. Builder.with is the only way
 * to create one, followed by the parent builder's adItemInterval and build.
 */
package com.solmeNix.share_guideApp.Utils.AppAdapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

public class FANNativeAdAdapter extends NativeAdAdapter {

    private FANNativeAdAdapter(String adUnitId, RecyclerView.Adapter<?> adapter) {
        super(adUnitId, adapter);
    }

    @Override
    void loadAd(ViewGroup row) {
        NativeAd nativeAd = new NativeAd(row.getContext(), adUnitId);
        // The listener is set on the load config, not on the ad, and build completes that config
        // before loadAd sends it.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                collapse(row);
            }
        }).build());
    }

    public static class Builder extends NativeAdAdapter.Builder<FANNativeAdAdapter> {
        private Builder(FANNativeAdAdapter adapter) {
            super(adapter);
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter<?> adapter) {
            return new Builder(new FANNativeAdAdapter(adUnitId, adapter));
        }
    }
}
