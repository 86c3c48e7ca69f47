/*
 * OK handler for the splash-screen operator code dialog. It saves the typed text as op_code in the
 * splash preferences and then broadcasts a restart_sip_provider request on the dialer GUI action.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class OperatorCodeConfirmListener implements DialogInterface.OnClickListener {
    final SplashScreen screen;
    final EditText text;

    OperatorCodeConfirmListener(SplashScreen splashScreen, EditText editText) {
        this.screen = splashScreen;
        this.text = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        String operatorText = this.text.getText().toString();
        // commit writes at once, so the new code is stored before the restart request goes out. An
        // empty field stores an empty string.
        this.screen.preferences.edit().putString("op_code", operatorText).commit();
        synchronized (this.screen) {
            Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
            intent.putExtra("restart_sip_provider", "");
            LocalBroadcastManager.getInstance(this.screen).sendBroadcast(intent);
        }
    }
}
