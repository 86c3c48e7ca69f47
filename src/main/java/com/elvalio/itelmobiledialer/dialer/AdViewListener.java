/*
 * Makes the banner ad view visible once an ad has loaded, and logs load and close events under the
 * ad-test tag; opening an ad has no effect here.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdViewListener extends AdListener {
    final AdView adView;

    AdViewListener(ITelMobileDialerGUI iTelMobileDialerGUI, AdView adView) {
        this.adView = adView;
    }

    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
        Log.i("ad-test", "[MorePageActivity] [setAdListener] onAdLoaded ");
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
        Log.i("ad-test", "[MorePageActivity] [setAdListener] onAdClosed ");
    }
}
