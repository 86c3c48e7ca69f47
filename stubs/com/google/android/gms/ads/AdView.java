/* Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served here): it serves no
 * ads, it shows a plain strip once loaded and reports to its listener. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
            // Reported to the listener as a load failure here; the SDK throws
            // IllegalStateException.
            listener.onAdFailedToLoad(new LoadAdError(1, adSize == null ? "The ad size is not set" : "The ad unit id is not set"));
            return;
        }
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        listener.onAdLoaded();
    }

    public void destroy() {
        listener = null;
    }
}
