/*
 * Shows a dialog that cannot be cancelled and holds only a ProgressBar. The dialog is kept in a
 * static field so dismissDialog can close it from anywhere, and showing a new one first dismisses
 * the previous one.
 */
package com.solmeNix.share_guideApp.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** One loading dialog at a time. */
public class AppProgressDialog {
    private static Dialog dialog;

    public static void showLoadingDialog(Activity activity) {
        dismissDialog();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a repeated call does
        // nothing.
        dialog = null;
    }
}
