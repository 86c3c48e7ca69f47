/*
 * Cancel button handler for the permission-settings dialog. It closes the dialog and finishes the
 * startup activity, leaving the permissions ungranted.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;

class PermissionDenyListener implements DialogInterface.OnClickListener {
    final StartUpActivtiy activity;

    PermissionDenyListener(StartUpActivtiy activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.finish();
    }

}
