/*
 * Gson target for the ads JSON: an array under the key ADS, matched by the field name.
 */
package com.solmeNix.share_guideApp.Utils.AppModels.adsmodels;

public class AdsRoot {
    private ADS[] ADS;

    public ADS[] getADS() {
        return ADS;
    }
}
