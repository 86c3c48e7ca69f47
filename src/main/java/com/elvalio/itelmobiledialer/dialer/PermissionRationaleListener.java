/*
 * Callback pair for the startup permission flow. b hands off to StartUpActivtiy.requestPermissions
 * for the Dexter request. a asks, in a dialog that cannot be cancelled, whether to exit: Yes leads
 * to ExitAppListener and No leads to PermissionRetryListener.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.app.AlertDialog;

class PermissionRationaleListener implements m4.b_2 {
    final StartUpActivtiy activity;

    PermissionRationaleListener(StartUpActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        StartUpActivtiy.requestPermissions(activity);
    }

    @Override
    public void a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Without this permission application can not proceed.Do you want to exit this application ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ExitAppListener(activity))
                .setNegativeButton("No", new PermissionRetryListener(activity));
        AlertDialog alert = builder.create();
        alert.setTitle("Alert");
        alert.show();
    }
}
