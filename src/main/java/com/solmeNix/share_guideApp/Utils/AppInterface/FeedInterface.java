/*
 * Retrofit endpoint that fetches the feed as FeedRoot, using a path resolved against the Retrofit
 * base URL.
 */
package com.solmeNix.share_guideApp.Utils.AppInterface;

import com.solmeNix.share_guideApp.Utils.AppModels.feedmodels.FeedRoot;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FeedInterface {
    @GET("q8feedr2w1x7/feed.json?dl=1")
    Call<FeedRoot> getFeeds();
}
