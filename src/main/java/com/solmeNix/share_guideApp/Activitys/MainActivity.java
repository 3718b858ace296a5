/*
 * Shows a list of feed items decoded from a JSON string passed in by the launching intent, with
 * native ads mixed into the list and an interstitial ad shown before an item opens. load parses
 * that JSON off the main thread into allData. Later steps read allData for the ad network choice,
 * the ad unit ids and the Unity placement, so setCompleteAdapter and showInterstitialAd rely on
 * load having succeeded. After an item tap, the interstitial's closed and failed paths both start
 * AppContent with the same feed string and the tapped position. The install button and a skipped
 * rewarded video both lead to showAlert, which offers a Unity rewarded video.
 */
package com.solmeNix.share_guideApp.Activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.solmeNix.share_guideApp.R;
import com.solmeNix.share_guideApp.Utils.AppAdapters.ADMOBNativeAdAdapter;
import com.solmeNix.share_guideApp.Utils.AppAdapters.FANNativeAdAdapter;
import com.solmeNix.share_guideApp.Utils.AppAdapters.FeedAdapter;
import com.solmeNix.share_guideApp.Utils.AppModels.AllData;
import com.solmeNix.share_guideApp.Utils.AppModels.feedmodels.Data;
import com.solmeNix.share_guideApp.Utils.AppProgressDialog;
import com.solmeNix.share_guideApp.Utils.AppRateDialog;
import com.solmeNix.share_guideApp.Utils.ApplicationFontUtils;
import com.jyuesong.android.schedule.JObservable;
import com.jyuesong.android.schedule.Subscriber;
import com.jyuesong.android.schedule.schedule.Schedules;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import ru.katso.livebutton.LiveButton;

public class MainActivity extends AppCompatActivity {

    private RecyclerView feedRecyclerView;
    /**
     * Set on a background thread by load and read by the ad methods afterwards; it stays null
     * until load's background step finishes.
     */
    private AllData allData;
    private FeedAdapter feedAdapter;
    private ImageView back, pp;
    private com.facebook.ads.InterstitialAd minterstitialAd;
    private InterstitialAd interstitialAd;
    private SpinKitView spinKitView;
    private AppRateDialog rateDialog;
    private CardView boxInstaller;
    private LiveButton installNow;
    /**
     * Unity placement id copied from the parsed ads config; null until load has parsed the feed.
     */
    private String placementId;
    private UnityAdsListener unityAdsListener;
    /**
     * Backing list for FeedAdapter; load appends to it, so running load twice would duplicate
     * every item.
     */
    private ArrayList<Data> arrayList = new ArrayList<>();

    private String unityID = "YOUR_UNITY_GAME_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, so later AdMob requests do not wait for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        initializeViews();

        // The feed extra is the AllData JSON built by SplashActivity; the same string is later
        // forwarded unchanged to AppContent.
        load(getIntent().getStringExtra("feed"));
        back.setOnClickListener(v -> finish());
        installNow.setOnClickListener(v->{
            showAlert();
        });
        unityAdsListener = new UnityAdsListener();
        UnityAds.setListener(unityAdsListener);
        // The trailing true is the test-mode flag of this initialize overload; the same listener
        // is also registered globally just above.
        UnityAds.initialize(this, unityID, unityAdsListener, true);
        pp.setOnClickListener(v -> openUrl("http://privacy-policy.example/policy", this));

        // The prompt is scheduled only while the rate_feedback preference is false; the delayed
        // check skips it if the dialog is already showing or the activity was destroyed during the
        // 60000 ms (one minute) wait.
        if (!SPUtils.getInstance().getBoolean("rate_feedback", false)) {
            new Handler().postDelayed(() -> {
                if (rateDialog != null && !rateDialog.isShowing() && !isDestroyed()) {
                    rateDialog.showRateDialog();
                }
            }, 60000);
        }

    }


    /**
     * Parsing runs on a background scheduler and results arrive on the main thread, where the list
     * and adapters are built; a parse failure is only logged, so the list never gets an adapter.
     */
    public void load(String feed) {

        JObservable.create(emitter -> {
            try {
                allData = GsonUtils.fromJson(feed, AllData.class);
                // If the JSON has no ads section, getAds() returns null and this line throws; the
                // catch turns that into emitter.error instead of a crash.
                placementId = allData.getAds().getRewordedAdUnity();
                emitter.notifyData(allData);
            } catch (Exception e) {
                emitter.error(e);
            }
        }).workedOn(Schedules.background()).subscribeOn(Schedules.mainThread())
                .subscribe(new Subscriber<AllData>() {
                    @Override
                    public void notifyData(AllData data) {
                        // Reads the field rather than the delivered data; both point to the object
                        // set in the background step.
                        arrayList.addAll(allData.getData());
                        // Each item tap hands its adapter position to showInterstitialAd, which
                        // later opens AppContent for that position.
                        feedAdapter = new FeedAdapter(arrayList, position -> {
                            showInterstitialAd(position);
                        }, getApplicationContext());
                        setCompleteAdapter();
                        boxInstaller.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void error(Throwable e) {
                        Log.e("TAG", "load throw error : ", e);
                    }
                });

    }

    /**
     * Shows the video only when Unity reports the placement ready; otherwise the call does
     * nothing.
     */
    public void displayRewardedAd() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
    }

    /**
     * Calls initialize again with the listener, then tries to show at once; the loading dialog
     * appears only if the placement was ready, and onUnityAdsFinish dismisses it.
     */
    private void showVideoAd() {
        UnityAds.initialize(this, unityID, unityAdsListener);

        displayRewardedAd();

        if (UnityAds.isReady(placementId)) {
            AppProgressDialog.showLoadingDialog(this);
        }

    }

    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            // COMPLETED and ERROR both open the same web page, while SKIPPED offers the video
            // again through showAlert.
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                openUrl("http://www.google.com",MainActivity.this);
            } else if (finishState.equals(UnityAds.FinishState.SKIPPED)) {
                showAlert();
            } else if (finishState.equals(UnityAds.FinishState.ERROR)) {
                openUrl("http://www.google.com",MainActivity.this);
            }
            // Runs for every finish state, closing any loading dialog left by showVideoAd.
            AppProgressDialog.dismissDialog();

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    /**
     * The positive button starts showVideoAd; the negative button has a null listener, so it only
     * closes the dialog.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_loading);
        builder.setTitle(StringUtils.getString(R.string.alert_title));
        builder.setMessage(StringUtils.getString(R.string.alert_msg));
        builder.setPositiveButton(StringUtils.getString(R.string.watch_ad), (dialog, which) -> {
            showVideoAd();
        });
        builder.setNegativeButton(StringUtils.getString(R.string.not_now), null);
        builder.show();
    }

    /**
     * Starts a view intent for the URL; if no installed app can handle it, startActivity throws
     * ActivityNotFoundException.
     */
    public static void openUrl(String url, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }


    private void initializeViews() {

        TextView t = findViewById(R.id.title);
        t.setTypeface(ApplicationFontUtils.getCustomFont("fonts/Hunger Games.ttf"), Typeface.BOLD);
        feedRecyclerView = findViewById(R.id.feedRecyclerView);
        feedRecyclerView.setHasFixedSize(true);
        // A one-column grid at first; setCompleteAdapter later swaps in a LinearLayoutManager.
        feedRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        back = findViewById(R.id.back);
        spinKitView = findViewById(R.id.spinKitView);
        ImageView i = findViewById(R.id.bg);
        Glide.with(getApplicationContext()).load(R.drawable.feature).into(i);
        installNow = findViewById(R.id.installNow);
        pp = findViewById(R.id.pp);
        boxInstaller = findViewById(R.id.boxInstaller);
        // Created here so the delayed rate check in onCreate finds a non-null dialog.
        rateDialog = new AppRateDialog(this);
    }

    public void showInterstitialAd(int position) {

        // Chooses the interstitial by the network string in the ads config; any value other than
        // admob or facebook does nothing, so the tapped item never opens.
        switch (allData.getAds().getadNetwork()) {
            case "admob":
                showAdmobinter(position);
                break;
            case "facebook":
                showinterFb(position);
                break;

        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a new Facebook interstitial for each tap and shows a loading dialog until the ad
     * appears. The ad is shown as soon as it loads, and AppContent opens after it is dismissed or
     * after an error, so the item is reached either way.
     */
    void showinterFb(int position) {
        minterstitialAd = new com.facebook.ads.InterstitialAd(MainActivity.this, allData.getAds().getInterstitialFacebook());

        AppProgressDialog.showLoadingDialog(MainActivity.this);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                AppProgressDialog.dismissDialog();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AppProgressDialog.dismissDialog();

                Intent intent = new Intent(MainActivity.this, AppContent.class);
                // Forwards the feed JSON this activity received, together with the tapped
                // position.
                intent.putExtra("feed", getIntent().getStringExtra("feed"));
                intent.putExtra("position", position);
                MainActivity.this.startActivity(intent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                AppProgressDialog.dismissDialog();

                Intent intent = new Intent(MainActivity.this, AppContent.class);
                intent.putExtra("feed", getIntent().getStringExtra("feed"));
                intent.putExtra("position", position);

                MainActivity.this.startActivity(intent);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                minterstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        minterstitialAd.loadAd(
                minterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());

    }

    /**
     * Follows the same flow as showinterFb with an AdMob interstitial: a new instance per tap,
     * shown on load, with AppContent opened on close or on load failure.
     */
    void showAdmobinter(int position) {
        interstitialAd = new InterstitialAd(this);
        AppProgressDialog.showLoadingDialog(MainActivity.this);
        interstitialAd.setAdUnitId(allData.getAds().getinterstitialAdmob());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // The loading dialog stays up until the ad is actually on screen.
                AppProgressDialog.dismissDialog();
            }

            @Override
            public void onAdLoaded() {
                Log.e("FBAudienceNetwork", "onAdLoaded");
                interstitialAd.show();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.e("Ads", "Interstitial ad failed to load: " + i.getMessage());
                AppProgressDialog.dismissDialog();
                Intent intent = new Intent(MainActivity.this, AppContent.class);
                intent.putExtra("feed", getIntent().getStringExtra("feed"));
                intent.putExtra("position", position);
                MainActivity.this.startActivity(intent);

            }

            @Override
            public void onAdClosed() {
                Log.e("FBAudienceNetwork", "onAdClosed");
                AppProgressDialog.dismissDialog();
                Intent intent = new Intent(MainActivity.this, AppContent.class);
                intent.putExtra("feed", getIntent().getStringExtra("feed"));
                intent.putExtra("position", position);
                MainActivity.this.startActivity(intent);

            }

        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Wraps feedAdapter in the native-ad adapter for the configured network, passing an ad item
     * interval of 2. For any other network value no adapter is set, yet the list is still made
     * visible.
     */
    public void setCompleteAdapter() {

        spinKitView.setVisibility(View.VISIBLE);

        spinKitView.setVisibility(View.GONE);

        switch (allData.getAds().getadNetwork()) {
            case "admob":
                ADMOBNativeAdAdapter admobNativeAdAdapter =
                        ADMOBNativeAdAdapter.Builder.with(allData.getAds().getnativeAdmob(), feedAdapter)
                                .adItemInterval(2)
                                .build();
                feedRecyclerView.setAdapter(admobNativeAdAdapter);
                break;
            case "facebook":
                FANNativeAdAdapter nativeAdAdapter =
                        FANNativeAdAdapter.Builder.with(allData.getAds().getNativeFacebook(), feedAdapter)
                                .adItemInterval(2)
                                .build();
                feedRecyclerView.setAdapter(nativeAdAdapter);
                break;
        }
        // Replaces the one-column grid layout set in initializeViews.
        feedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedRecyclerView.setVisibility(View.VISIBLE);


    }

}
