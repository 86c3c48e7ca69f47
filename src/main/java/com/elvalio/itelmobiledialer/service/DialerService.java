/*
 * On each start command, records the default voice SIM, marks the SIP provider as started, and
 * answers the splash screen with a local "splash_intent" broadcast. The answer carries
 * "get_operator" when no operator code is saved in MobileDialer, otherwise "splash_stop". The
 * service is only started, never bound.
 */
package com.elvalio.itelmobiledialer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

/**
 * Starts the SIP provider and tells the splash screen whether an operator code is still needed.
 */
public class DialerService extends Service {
    public enum DialerType {
        EXPRESS_PLATINUM, PLUS_PLATINUM
    }

    /**
     * RootActivity reads this to decide whether to show the enable dialog before building its
     * tabs.
     */
    public static boolean dialerEnabled;
    public static DialerType dialerType;
    public static SubscriptionInfo activeSim;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null when no subscription is active for the default voice id; SimSlotUtil.toIndex maps
        // that case to slot 0.
        activeSim = getSystemService(SubscriptionManager.class)
                .getActiveSubscriptionInfo(SubscriptionManager.getDefaultVoiceSubscriptionId());
        SIPProvider.started = true;
        Intent answer = new Intent("splash_intent");
        boolean noOperator = getSharedPreferences("MobileDialer", MODE_PRIVATE).getString("op_code", "").isEmpty();
        // Only the extra's name carries meaning; its value is always empty.
        answer.putExtra(noOperator ? "get_operator" : "splash_stop", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(answer);
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
