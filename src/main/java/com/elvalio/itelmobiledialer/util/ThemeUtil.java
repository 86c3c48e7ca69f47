/*
 * Sets the app theme; setTheme affects only views inflated after it runs.
 */
package com.elvalio.itelmobiledialer.util;

import android.app.Activity;

import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

public final class ThemeUtil {
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
