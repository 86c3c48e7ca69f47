package com.elvalio.itelmobiledialer.dialer;

import android.util.Log;

/**
 * Callbacks here only log ad events for the settings screen.
 */
class MobileAdsListener extends androidx.fragment.app.r_2 {
    MobileAdsListener(SettingsActivity activity) {
    }

    public void r() {
        Log.d("MobileAds", "MobileAds.onAdClosed()");
    }

    /**
     * errorCode is printed through its own toString.
     */
    public void x(j2.h_2 errorCode) {
        Log.w("MobileAds", "MobileAds.onAdFailedToLoad() message: " + errorCode.toString());
    }

    public void G() {
        Log.d("MobileAds", "MobileAds.onAdOpened()");
    }

    public void E() {
        Log.d("MobileAds", "MobileAds.onAdLoaded()");
    }

    public void w() {
        Log.d("MobileAds", "MobileAds.onAdClicked()");
    }
}
