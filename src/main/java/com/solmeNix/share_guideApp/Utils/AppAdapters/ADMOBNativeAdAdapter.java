/*
 * Google Mobile Ads version of NativeAdAdapter. Every ad row that gets bound starts its own
 * AdLoader request, and a failed load collapses that row through the inherited collapse helper.
 * The constructor is private, so Builder.with is the only way to create one; its inherited
 * adItemInterval and build finish the setup.
 */
package com.solmeNix.share_guideApp.Utils.AppAdapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class ADMOBNativeAdAdapter extends NativeAdAdapter {

    private ADMOBNativeAdAdapter(String adUnitId, RecyclerView.Adapter<?> adapter) {
        super(adUnitId, adapter);
    }

    @Override
    void loadAd(ViewGroup row) {
        // Each bind builds a new loader, so a row that scrolls back into view requests again.
        new AdLoader.Builder(row.getContext(), adUnitId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        collapse(row);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static class Builder extends NativeAdAdapter.Builder<ADMOBNativeAdAdapter> {
        private Builder(ADMOBNativeAdAdapter adapter) {
            super(adapter);
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter<?> adapter) {
            return new Builder(new ADMOBNativeAdAdapter(adUnitId, adapter));
        }
    }
}
