/*
 * Dialog button handler that opens the system Wi-Fi settings and then sets wifiSettingsOpened on
 * RootActivity.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;
import android.content.Intent;

class WifiSettingsListener implements DialogInterface.OnClickListener {
    final RootActivity activity;

    WifiSettingsListener(RootActivity root) {
        this.activity = root;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        this.activity.wifiSettingsOpened = true;
    }
}
