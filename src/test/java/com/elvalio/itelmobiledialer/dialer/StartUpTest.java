/*
 * Tests the permission flow of StartUpActivtiy. Starting shows a rationale dialog. Granting every
 * permission in Host.PERMISSIONS opens RootActivity and finishes. A permanent denial through
 * Dexter offers the app settings, and on return the rationale shows again. Declining the rationale
 * asks whether to exit. Each test drives the dialogs through Host and reads the latest dialog's
 * message.
 */
package com.elvalio.itelmobiledialer.dialer;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;
import com.karumi.dexter.DexterActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a freshly set-up
     * activity showing the rationale.
     */
    private final StartUpActivtiy activity = Robolectric.buildActivity(StartUpActivtiy.class).setup().get();

    private String message() {
        return shadowOf(Host.dialog()).getMessage().toString();
    }

    @Test
    public void grantedPermissionsOpenTheRoot() {
        assertEquals(activity.getString(R.string.contact_permission_message_body), message());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Host.PERMISSIONS);
        Host.click(BUTTON_POSITIVE);
        assertEquals(RootActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permanentDenialOffersTheAppSettingsAndChecksAgainOnReturn() {
        Host.click(BUTTON_POSITIVE);
        // The positive button starts Dexter's activity. Building it from that intent and answering
        // its request with every permission denied reproduces a permanent denial.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Host.idle();
        assertEquals(activity.getString(R.string.go_to_settings), message());

        Host.click(BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // The app details settings are started for a result with request code 1037, so the return
        // can be recognised.
        assertEquals(1037, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        // Even a cancelled result from the settings makes the activity check again and show the
        // rationale.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(activity.getString(R.string.contact_permission_message_body), message());
    }

    @Test
    public void decliningTheRationaleAsksToExit() {
        // The first negative click asks whether to exit, and a negative answer there goes back to
        // the rationale. A positive answer on the exit dialog finishes the activity.
        Host.click(BUTTON_NEGATIVE);
        Host.click(BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.contact_permission_message_body), message());
        Host.click(BUTTON_NEGATIVE);
        Host.click(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
