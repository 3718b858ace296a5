/*
 * Pairs the feed items with a single ADS config. AppContent parses the feed extra back into this
 * type with GsonUtils and picks one item by index.
 */
package com.solmeNix.share_guideApp.Utils.AppModels;

import com.solmeNix.share_guideApp.Utils.AppModels.adsmodels.ADS;
import com.solmeNix.share_guideApp.Utils.AppModels.feedmodels.Data;

import java.util.List;

/** The feed items and the ad config, as SplashActivity hands them to MainActivity. */
public class AllData {
    private List<Data> data;
    private ADS ads;

    public AllData(List<Data> data, ADS ads) {
        this.data = data;
        this.ads = ads;
    }

    public List<Data> getData() {
        return data;
    }

    public ADS getAds() {
        return ads;
    }
}
