/*
 * Ad event listener that only writes to the log. Loaded, opened, clicked and closed events are
 * logged at debug level under the MobileAds tag, and a failed load is logged at warning level.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class MobileAdsListener extends AdListener {
    /**
     * The activity argument is not stored, and nothing here touches the screen.
     */
    MobileAdsListener(SettingsActivity activity) {
    }

    public void onAdClosed() {
        Log.d("MobileAds", "MobileAds.onAdClosed()");
    }

    /**
     * The error is printed through its own toString.
     */
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("MobileAds", "MobileAds.onAdFailedToLoad() message: " + error.toString());
    }

    public void onAdOpened() {
        Log.d("MobileAds", "MobileAds.onAdOpened()");
    }

    public void onAdLoaded() {
        Log.d("MobileAds", "MobileAds.onAdLoaded()");
    }

    public void onAdClicked() {
        Log.d("MobileAds", "MobileAds.onAdClicked()");
    }
}
