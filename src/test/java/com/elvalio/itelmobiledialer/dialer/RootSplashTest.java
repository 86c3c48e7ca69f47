/*
 * Tests for RootActivity and SplashScreen and how they drive DialerService. They cover the first
 * dialog that enables the dialer, the "settings" and "dialer" tabs, the local broadcast that asks
 * for a provider restart, the WiFi settings shown without a network, and the splash operator-code
 * dialog. Broadcasts use the action "com.elvalio.itelmobiledialer.dialerguiintent".
 * Host.runStartedService runs the DialerService start an activity asked for and reports whether
 * there was one.
 */
package com.elvalio.itelmobiledialer.dialer;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RootSplashTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);

    @After
    public void disableDialer() {
        // dialerEnabled is static, so each test starts with the dialer off.
        DialerService.dialerEnabled = false;
    }

    @Test
    public void enablingTheDialerHostsBothScreensAndRestartsTheProviderWhenAsked() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // The positive button of the dialog shown during root setup switches the dialer on, as the
        // next assertion checks.
        Host.click(BUTTON_POSITIVE);
        assertTrue(DialerService.dialerEnabled);
        assertEquals("settings", root.getTabHost().getCurrentTabTag());
        assertEquals(SplashScreen.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
        // The dialer tab is built first, because onSettingsClosed switches the root to that tab.
        Host.tab(root, "dialer", ITelMobileDialerGUI.class);
        root.onSettingsClosed();
        assertEquals("dialer", root.getTabHost().getCurrentTabTag());

        // Only the presence of the restart extra is sent, with an empty value. The root is
        // expected to start DialerService in response.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("restart_sip_provider", ""));
        Host.idle();
        assertTrue(Host.runStartedService(root));
    }

    @Test
    public void withNoNetworkTheWifiSettingsRestartTheProviderOnReturn() {
        DialerService.dialerEnabled = true;
        // A null active network makes the root treat the device as offline, so it opens the WiFi
        // settings.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class).setup();
        Host.click(BUTTON_POSITIVE);
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(root.get()).getNextStartedActivity().getAction());
        // No service is started while the WiFi settings are open. Only the pause and resume on
        // return cause the provider restart.
        assertFalse(Host.runStartedService(root.get()));
        root.pause().resume();
        assertTrue(Host.runStartedService(root.get()));
    }

    @Test
    public void theSplashAsksForTheOperatorCodeAndClosesOnceItIsStored() {
        // Records the broadcasts, so the test can check that storing the code asks for a provider
        // restart.
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(Host.runStartedService(splash));
        assertEquals(splash.getString(R.string.operator_code), shadowOf(Host.dialog()).getTitle().toString());
        Host.input(Host.dialog()).setText("77");
        Host.click(BUTTON_POSITIVE);
        assertEquals("77", preferences.getString("op_code", ""));
        assertTrue(sent.get(0).hasExtra("restart_sip_provider"));
        assertFalse(splash.isFinishing());

        // A second start command (start id 2), run after the code is stored, is what makes the
        // splash finish. Storing the code alone leaves the splash open.
        Robolectric.buildService(DialerService.class).create().startCommand(0, 2);
        Host.idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingTheOperatorDialogClosesTheSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Host.runStartedService(splash);
        // Cancelling the dialog, not pressing a button, must also close the splash.
        Host.dialog().cancel();
        Host.idle();
        assertTrue(splash.isFinishing());
    }
}
