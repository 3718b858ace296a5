/*
 * Fetches the feed and then the ads configuration with Retrofit, merges them into one AllData JSON
 * string, and hands it to MainActivity as the feed extra. The requests run in sequence: the ads
 * call starts only from the feed call's response. Both requests use a base URL read from
 * preferences, with a fixed default. A network failure or an empty body shows a toast and leaves
 * the splash on screen.
 */
package com.solmeNix.share_guideApp.Activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.solmeNix.share_guideApp.R;
import com.solmeNix.share_guideApp.Utils.AppInterface.AdsInterface;
import com.solmeNix.share_guideApp.Utils.AppInterface.FeedInterface;
import com.solmeNix.share_guideApp.Utils.AppModels.AllData;
import com.solmeNix.share_guideApp.Utils.AppModels.adsmodels.ADS;
import com.solmeNix.share_guideApp.Utils.AppModels.adsmodels.AdsRoot;
import com.solmeNix.share_guideApp.Utils.AppModels.feedmodels.FeedRoot;
import com.solmeNix.share_guideApp.Utils.ApplicationFontUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {
    private Retrofit adsRetrofit;
    private ArrayList<String> ads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Keeps the Audience Network SDK in test mode on every launch.
        AdSettings.setTestMode(true);

        TextView t = findViewById(R.id.loading);
        ImageView im = findViewById(R.id.bg);
        t.setTypeface(ApplicationFontUtils.getCustomFont("fonts/GAMERIA.ttf"), Typeface.BOLD);
        Glide.with(getApplicationContext()).load(R.drawable.feature).into(im);
        // A saved base_url preference overrides the default; Retrofit rejects a base URL that does
        // not end with a slash.
        Retrofit feedRetrofit = getRetrofitClient(SPUtils.getInstance().getString("base_url", "https://www.dropbox.com/s/"));
        feedRetrofit.create(FeedInterface.class).getFeeds().enqueue(new Callback<FeedRoot>() {
            @Override
            public void onResponse(Call<FeedRoot> call, retrofit2.Response<FeedRoot> response) {
                // Also called for non-2xx responses, where the body is null; saveData checks for
                // that only after the ads request returns.
                saveData(response);
            }

            @Override
            public void onFailure(Call<FeedRoot> call, Throwable t) {
                ToastUtils.showLong("ERROR : " + t.getMessage());
                Log.d("MainActivity", "ERROR : " + t.getMessage());
            }
        });


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void saveData(retrofit2.Response<FeedRoot> feeds) {

        adsRetrofit = getRetrofitClient(SPUtils.getInstance().getString("base_url", "https://www.dropbox.com/s/"));
        adsRetrofit.create(AdsInterface.class).getAds().enqueue(new Callback<AdsRoot>() {
            @Override
            public void onResponse(Call<AdsRoot> call, retrofit2.Response<AdsRoot> response2) {
                // If either body is null, its status code is shown and the splash stays on screen.
                if (feeds.body() != null && response2.body() != null) {

                    ADS ad = new ADS();
                    // Only the first entry of the ADS array is copied; an empty array throws
                    // ArrayIndexOutOfBoundsException here.
                    ad.setadNetwork(response2.body().getADS()[0].getadNetwork());
                    ad.setnativeBannerAdmob(response2.body().getADS()[0].getnativeBannerAdmob());
                    ad.setinterstitialAdmob(response2.body().getADS()[0].getinterstitialAdmob());
                    ad.setbannerAdmob(response2.body().getADS()[0].getbannerAdmob());
                    ad.setnativeAdmob(response2.body().getADS()[0].getnativeAdmob());
                    ad.setBannerFacebook(response2.body().getADS()[0].getBannerFacebook());
                    ad.setInterstitialFacebook(response2.body().getADS()[0].getInterstitialFacebook());
                    ad.setNativeBannerFacebook(response2.body().getADS()[0].getNativeBannerFacebook());
                    ad.setRewordedAdUnity(response2.body().getADS()[0].getRewordedAdUnity());
                    ad.setNativeFacebook(response2.body().getADS()[0].getNativeFacebook());

                    // Serializes the feed data and the ads together so MainActivity gets one
                    // string to parse back into AllData.
                    String mFeed = GsonUtils.toJson(new AllData(feeds.body().getData(),ad));
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    i.putExtra("feed", mFeed);
                    startActivity(i);
                    // finish removes the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                } else {
                    // Shows the status code of the feed response if its body is null, otherwise
                    // the code of the ads response.
                    ToastUtils.showLong("ERROR : " + (feeds.body() == null ? feeds : response2).code());
                }
            }

            @Override
            public void onFailure(Call<AdsRoot> call, Throwable t2) {
                ToastUtils.showLong("ERROR : " + t2.getMessage());
                Log.d("MainActivity", "ERROR : " + t2.getMessage());
            }
        });
    }


    /**
     * Builds a new Gson-backed Retrofit client on every call; the feed and ads requests each
     * create their own.
     */
    public Retrofit getRetrofitClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
