package com.elvalio.itelmobiledialer.dialer;

import android.util.Log;

import com.google.android.gms.ads.AdView;

/**
 * Shows the banner only after an ad has loaded.
 */
class AdViewListener extends androidx.fragment.app.r_2 {
    final AdView adView;

    AdViewListener(ITelMobileDialerGUI iTelMobileDialerGUI, AdView adView) {
        this.adView = adView;
    }

    public void E() {
        // 0 is View.VISIBLE.
        this.adView.setVisibility(0);
        Log.i("ad-test", "[MorePageActivity] [setAdListener] onAdLoaded ");
    }

    public void G() {
    }

    public void r() {
        Log.i("ad-test", "[MorePageActivity] [setAdListener] onAdClosed ");
    }
}
