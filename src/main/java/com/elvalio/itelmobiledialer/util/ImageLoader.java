package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

/**
 * The app's own images.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    /**
     * The context is ignored; every caller gets the same instance.
     */
    public static ImageLoader getInstance(Context context) {
        return instance;
    }

    public int getIcon() {
        return R.drawable.ic_launcher;
    }

    /**
     * Puts the splash background in the view, scaled to fill it or fitted inside it.
     */
    public void loadBackground(Activity activity, ImageView view, boolean fill) {
        // CENTER_CROP fills the view and may cut the edges; FIT_CENTER shows the whole image and
        // may leave bars.
        view.setScaleType(fill ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(R.drawable.splash_background);
    }
}
