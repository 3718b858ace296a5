/*
 * Builds one two-button alert per instance and reuses it for every showRateDialog call; isShowing
 * lets callers avoid showing it twice. Pressing either button closes an AlertDialog, so Later
 * needs no listener.
 */
package com.solmeNix.share_guideApp.Utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.solmeNix.share_guideApp.Activitys.MainActivity;

/** Rating opens the store page and sets "rate_feedback", which stops the prompt. */
public class AppRateDialog {
    private final AlertDialog dialog;

    public AppRateDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setPositiveButton("Rate", (d, which) -> {
                    // The flag is written before the link opens, so it is stored even if opening
                    // the link fails.
                    SPUtils.getInstance().put("rate_feedback", true);
                    MainActivity.openUrl("market://details?id=" + activity.getPackageName(), activity);
                })
                .setNegativeButton("Later", null)
                .create();
    }

    public void showRateDialog() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
