// Stand-in for Unity Ads: ready once initialised, every show ends in an error.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
    }

    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        initialized = true;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        initialize(activity, gameId, listener);
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    /**
     * Plays nothing and always finishes with ERROR, where the SDK shows the ad.
     */
    public static void show(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFinish(placementId, FinishState.ERROR));
    }
}
