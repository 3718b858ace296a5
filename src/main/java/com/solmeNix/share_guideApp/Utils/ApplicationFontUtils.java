/*
 * Loads a Typeface by asset path through the Application registered with Utils.init, so no
 * Activity context is needed; Utils.init must have run first.
 */
package com.solmeNix.share_guideApp.Utils;

import android.graphics.Typeface;

import com.blankj.utilcode.util.Utils;

public class ApplicationFontUtils {

    public static Typeface getCustomFont(String assetPath) {
        return Typeface.createFromAsset(Utils.getApp().getAssets(), assetPath);
    }
}
