/*
 * Walks the app through a first start in Robolectric. It grants Host.PERMISSIONS, starts
 * StartUpActivtiy and accepts its dialog, then opens RootActivity from the intent StartUpActivtiy
 * started and accepts the enable dialog. It then shows both tabs and the splash screen, whose
 * service answer brings up the operator dialog, where it enters 1234. Each step prints the screen
 * or dialog instead of asserting.
 */
package com.elvalio.itelmobiledialer.dialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, and goes through it as a user would, printing each
 * screen and dialog. Run it with: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Host.PERMISSIONS);
        // setup drives the activity through create, start and resume before it is shown.
        Activity startUp = show(Robolectric.buildActivity(StartUpActivtiy.class).setup().get());
        showDialog();
        Host.click(DialogInterface.BUTTON_POSITIVE);

        // The intent StartUpActivtiy started is reused, so RootActivity is built the way the app
        // would start it.
        RootActivity root = show(Robolectric.buildActivity(RootActivity.class, shadowOf(startUp).getNextStartedActivity()).setup().get());
        showDialog();
        Host.click(DialogInterface.BUTTON_POSITIVE);
        show(Host.tab(root, "dialer", ITelMobileDialerGUI.class));
        show(Host.tab(root, "settings", SettingsActivity.class));
        System.out.println("Current tab: " + root.getTabHost().getCurrentTabTag());
        // A dialog still showing after the tabs, such as RootActivity's no-network prompt, is
        // printed too.
        if (ShadowDialog.getLatestDialog().isShowing()) {
            showDialog();
        }

        // The next intent started from root is the SplashScreen one started in continueStartup.
        SplashScreen splash = show(Robolectric.buildActivity(SplashScreen.class, shadowOf(root).getNextStartedActivity()).setup().get());
        Host.runStartedService(splash);
        AlertDialog operatorDialog = showDialog();
        Host.input(operatorDialog).setText("1234");
        Host.click(DialogInterface.BUTTON_POSITIVE);
        // Runs the service started from root, then prints whether the splash screen has begun
        // finishing.
        Host.runStartedService(root);
        System.out.println("Splash closed: " + splash.isFinishing());
    }

    private static <T extends Activity> T show(T activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        return activity;
    }

    private static AlertDialog showDialog() {
        AlertDialog dialog = Host.dialog();
        // Prints the dialog's title, message and positive button label on one line.
        System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
        return dialog;
    }
}
