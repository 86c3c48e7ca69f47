/*
 * Acts on the result of the Dexter multiple-permission request made by StartUpActivtiy. A
 * permanent denial brings up a dialog that points to the app settings. A plain denial restarts the
 * permission flow, and full approval moves on to RootActivity and closes the startup screen.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.app.AlertDialog;
import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

import java.util.List;

class MultiplePermissionsHandler implements MultiplePermissionsListener {
    final StartUpActivtiy activity;

    MultiplePermissionsHandler(StartUpActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Permanent denial is checked first because the system no longer prompts for those
        // permissions. The dialog cannot be cancelled, so the user must pick either settings or
        // cancel.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.need_permission));
            builder.setMessage(activity.getString(R.string.go_to_settings));
            builder.setCancelable(false);

            builder.setPositiveButton(activity.getString(R.string.go_to_settings_btn), new AppSettingsListener(activity));
            builder.setNegativeButton(activity.getString(R.string.cancel), new PermissionDenyListener(activity));
            builder.show();
        }//permanent denied

        else if (!multiplePermissionsReport.areAllPermissionsGranted()) {
            // A plain denial starts over at checkPermissions, which builds a fresh handler and
            // asks again.
            this.activity.checkPermissions();
        }//simple denied

        else if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // Passing 0, 0 to overridePendingTransition around both the start and the finish turns
            // off the transition animations, so the switch to RootActivity looks instant.
            activity.startActivity(new Intent(activity, RootActivity.class));
            activity.overridePendingTransition(0, 0);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The request goes on at once, so no rationale is shown before the system prompt appears
        // again.
        permissionToken.continuePermissionRequest();
    }
}
