/*
 * No button handler of the exit question. It repeats the call that
 * StartUpActivtiy.checkPermissions makes, with a new PermissionRationaleListener and the contact
 * permission message.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;

import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

class PermissionRetryListener implements DialogInterface.OnClickListener {
    final StartUpActivtiy activity;

    PermissionRetryListener(StartUpActivtiy activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        com.iftalab.runtimepermission.d_2.c_2.d(this.activity).c(this.activity, new PermissionRationaleListener(activity), null,activity.getString(R.string.contact_permission_message_body));
    }
}
