/*
 * Plain holder for the ad settings: adNetwork selects a network, and the other fields hold unit
 * ids for each network and ad format. Gson fills it from the ads JSON.
 */
package com.solmeNix.share_guideApp.Utils.AppModels.adsmodels;

public class ADS {
    /**
     * Gson matches these field names to JSON keys exactly, so renaming any field changes which key
     * it reads. A key missing from the JSON leaves its field null.
     */
    private String adNetwork, nativeBannerAdmob, interstitialAdmob, bannerAdmob, nativeAdmob, bannerFacebook, interstitialFacebook, nativeBannerFacebook, rewordedAdUnity, nativeFacebook;

    /**
     * Gson reads and writes the fields directly and never calls these accessors, so their names
     * and casing have no effect on parsing.
     */
    public String getadNetwork() { return adNetwork; }
    public void setadNetwork(String adNetwork) { this.adNetwork = adNetwork; }

    public String getnativeBannerAdmob() { return nativeBannerAdmob; }
    public void setnativeBannerAdmob(String nativeBannerAdmob) { this.nativeBannerAdmob = nativeBannerAdmob; }

    public String getinterstitialAdmob() { return interstitialAdmob; }
    public void setinterstitialAdmob(String interstitialAdmob) { this.interstitialAdmob = interstitialAdmob; }

    public String getbannerAdmob() { return bannerAdmob; }
    public void setbannerAdmob(String bannerAdmob) { this.bannerAdmob = bannerAdmob; }

    public String getnativeAdmob() { return nativeAdmob; }
    public void setnativeAdmob(String nativeAdmob) { this.nativeAdmob = nativeAdmob; }

    public String getBannerFacebook() { return bannerFacebook; }
    public void setBannerFacebook(String bannerFacebook) { this.bannerFacebook = bannerFacebook; }

    public String getInterstitialFacebook() { return interstitialFacebook; }
    public void setInterstitialFacebook(String interstitialFacebook) { this.interstitialFacebook = interstitialFacebook; }

    public String getNativeBannerFacebook() { return nativeBannerFacebook; }
    public void setNativeBannerFacebook(String nativeBannerFacebook) { this.nativeBannerFacebook = nativeBannerFacebook; }

    public String getRewordedAdUnity() { return rewordedAdUnity; }
    public void setRewordedAdUnity(String rewordedAdUnity) { this.rewordedAdUnity = rewordedAdUnity; }

    public String getNativeFacebook() { return nativeFacebook; }
    public void setNativeFacebook(String nativeFacebook) { this.nativeFacebook = nativeFacebook; }
}
