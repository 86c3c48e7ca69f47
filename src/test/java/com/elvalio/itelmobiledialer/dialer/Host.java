package com.elvalio.itelmobiledialer.dialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;

import com.elvalio.itelmobiledialer.service.DialerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host's part that Robolectric leaves out: tab children, started services, dialog buttons.
 */
final class Host {
    /**
     * The permissions StartUpTest grants so the start-up screen goes on to the root.
     */
    static final String[] PERMISSIONS = {"android.permission.GET_ACCOUNTS", "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE", "android.permission.RECORD_AUDIO"};

    /** Builds the root's tab as a device would, with the root as its parent. */
    static <T extends Activity> T tab(RootActivity root, String tag, Class<T> type) {
        TabHost tabHost = root.getTabHost();
        Intent intent = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent();
        ActivityController<T> child = Robolectric.buildActivity(type, intent);
        // The parent is set before setup, so the child already sees the root as its parent in
        // onCreate.
        shadowOf(child.get()).setParent(root);
        return child.setup().get();
    }

    /** Runs the DialerService start that the activity asked for, if any. */
    static boolean runStartedService(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedService();
        // getNextStartedService has already taken the intent off the queue, even when this returns
        // false.
        if (started == null || !DialerService.class.getName().equals(started.getComponent().getClassName())) {
            return false;
        }
        // Flags 0, start id 1. The idle then runs whatever the service posts.
        Robolectric.buildService(DialerService.class, started).create().startCommand(0, 1);
        idle();
        return true;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The dialog's own view, the text field of the operator dialogs. */
    static EditText input(AlertDialog dialog) {
        // The dialog's custom view must hold the EditText as its first child.
        return (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    static void click(int button) {
        // Idles after the click, so work the button's handler posts is done before the caller
        // checks.
        dialog().getButton(button).performClick();
        idle();
    }
}
