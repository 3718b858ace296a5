/*
 * Retrofit endpoint that fetches the ad configuration as AdsRoot, using a path resolved against
 * the Retrofit base URL.
 */
package com.solmeNix.share_guideApp.Utils.AppInterface;

import com.solmeNix.share_guideApp.Utils.AppModels.adsmodels.AdsRoot;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsInterface {
    @GET("k3adsz9m4p2t/ads.json?dl=1")
    Call<AdsRoot> getAds();
}
