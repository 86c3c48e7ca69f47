/*
 * First screen of the permission flow. onCreate calls checkPermissions, whose callbacks lead to a
 * Dexter request for seven permissions. MultiplePermissionsHandler then moves on to RootActivity,
 * asks again, or points the user to the app settings.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.Intent;
import android.os.Bundle;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ThemeUtil;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

public class StartUpActivtiy extends BaseActivity {
    public static final int NO_RESULT = 0;
    private MultiplePermissionsListener permissionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtil.applyTheme(this);
        setContentView(R.layout.startup_activity);

        checkPermissions();
    }

    final void checkPermissions() {
        // The handler is stored before the prompt starts because requestPermissions reads this
        // field; each check makes a fresh one.
        permissionListener = new MultiplePermissionsHandler(this);

        com.iftalab.runtimepermission.d_2.c_2.d(this).c(this, new PermissionRationaleListener(this), null,getString(R.string.contact_permission_message_body));
    }

    static void requestPermissions(final StartUpActivtiy activity) {
        // Dexter reports the combined outcome of all seven permissions to the stored handler.
        Dexter.withActivity(activity).withPermissions(
                "android.permission.GET_ACCOUNTS", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE",
                "android.permission.CALL_PHONE", "android.permission.RECORD_AUDIO"
        ).withListener(activity.permissionListener).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only 1037, the code AppSettingsListener uses for the settings page, runs the check again
        // on return; other codes are ignored.
        if (requestCode == 1037) {
            checkPermissions();
        }
    }
}
