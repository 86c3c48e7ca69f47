/*
 * Dialog button handler that closes the dialog and opens the system app-details settings page for
 * this package, where permissions can be granted by hand.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AppSettingsListener implements DialogInterface.OnClickListener {
    final StartUpActivtiy activity;

    AppSettingsListener(StartUpActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // StartUpActivtiy.onActivityResult watches for request code 1037, so coming back from this
        // settings page runs the permission check again.
        activity.startActivityForResult(intent, 1037);
    }

}
