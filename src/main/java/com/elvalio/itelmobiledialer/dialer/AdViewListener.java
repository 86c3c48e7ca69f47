package com.elvalio.itelmobiledialer.dialer;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner only after an ad has loaded.
 */
class AdViewListener extends AdListener {
    final AdView adView;

    AdViewListener(ITelMobileDialerGUI iTelMobileDialerGUI, AdView adView) {
        this.adView = adView;
    }

    public void onAdLoaded() {
        // 0 is View.VISIBLE.
        this.adView.setVisibility(0);
        Log.i("ad-test", "[MorePageActivity] [setAdListener] onAdLoaded ");
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
        Log.i("ad-test", "[MorePageActivity] [setAdListener] onAdClosed ");
    }
}
