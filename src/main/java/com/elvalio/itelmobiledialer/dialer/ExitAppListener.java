/*
 * Dialog button handler that sends an exit request to local splash_intent receivers and then
 * closes the startup activity.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class ExitAppListener implements DialogInterface.OnClickListener {
    final StartUpActivtiy activity;

    ExitAppListener(StartUpActivtiy activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The intent goes through LocalBroadcastManager, so only receivers registered in this app
        // for splash_intent get it.
        Intent intent = new Intent("splash_intent");
        intent.putExtra("exit", "");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }
}
