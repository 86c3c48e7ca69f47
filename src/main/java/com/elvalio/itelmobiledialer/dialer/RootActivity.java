/*
 * Hosts the dialer and settings screens as tabs. Building them waits until
 * DialerService.dialerEnabled is true, otherwise an enable dialog is shown first. A local receiver
 * on the dialer GUI action lets any sender request a SIP restart, and a restart also happens on
 * the first resume after the Wi-Fi settings were opened. A restart resets SIPProvider and starts
 * DialerService again. The receiver is registered in onCreate and removed in onDestroy.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TabHost;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

/**
 * Hosts the dialer and the settings screens as tabs, and restarts the SIP provider when asked.
 */
public class RootActivity extends TabActivity {
    /**
     * Checked in onResume; while true, the next resume clears it and restarts the SIP provider
     * once.
     */
    boolean wifiSettingsOpened;

    private final BroadcastReceiver guiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the presence of the extra matters; its value is ignored.
            if (intent.hasExtra("restart_sip_provider")) {
                restartSipProvider();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // TabActivity does not extend BaseActivity, so the stored language is applied here through
        // the same helper.
        super.attachBaseContext(BaseActivity.withStoredLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before startup can be held back, so restart requests arrive even while the
        // enable dialog is showing.
        LocalBroadcastManager.getInstance(this).registerReceiver(guiReceiver, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        if (!DialerService.dialerEnabled) {
            // The dialog cannot be cancelled, so the only way forward is its positive button,
            // handled by DialerEnableListener.
            new AlertDialog.Builder(this).setMessage(R.string.enable_dialer).setCancelable(false)
                    .setPositiveButton(R.string.enable, new DialerEnableListener(this)).show();
        } else {
            continueStartup();
        }
    }

    void continueStartup() {
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("dialer").setIndicator(getString(R.string.tab_dialer))
                .setContent(new Intent(this, ITelMobileDialerGUI.class)));
        tabHost.addTab(tabHost.newTabSpec("settings").setIndicator(getString(R.string.title_settings))
                .setContent(new Intent(this, SettingsActivity.class)));
        // The flag defaults to true when it was never stored, so the first run opens on the
        // settings tab; the tabs are added first so that the tag exists.
        ITelMobileDialerGUI.firstLaunch = getSharedPreferences("MobileDialer", MODE_PRIVATE).getBoolean("first_launch", true);
        if (ITelMobileDialerGUI.firstLaunch) {
            tabHost.setCurrentTabByTag("settings");
        }
        // The splash screen is started on top of the tabs every time startup continues.
        startActivity(new Intent(this, SplashScreen.class));

        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null result means there is no active network; both that case and a network that is not
        // connected bring up the prompt.
        if (network == null || !network.isConnected()) {
            new AlertDialog.Builder(this).setMessage(R.string.no_network)
                    .setPositiveButton(R.string.wifi_settings, new WifiSettingsListener(this))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wifiSettingsOpened) {
            // Cleared before restarting so that later resumes do not restart again.
            wifiSettingsOpened = false;
            restartSipProvider();
        }
    }

    void onSettingsClosed() {
        getTabHost().setCurrentTabByTag("dialer");
    }

    void restartSipProvider() {
        // reset leaves SIPProvider.started unchanged; startService then runs onStartCommand again
        // even if the service is already running.
        SIPProvider.getInstance().reset();
        startService(new Intent(this, DialerService.class));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(guiReceiver);
        super.onDestroy();
    }
}
