// Stand-in for Google Mobile Ads: every load fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries a message only; the library's error also has a code and domain.
 */
public class LoadAdError {
    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    static void noFill(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError("No fill.")));
    }
}
