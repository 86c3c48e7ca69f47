package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Stores the operator code from the dialog and restarts the SIP provider.
 */
class OperatorCodeSaveListener implements DialogInterface.OnClickListener {
    final ITelMobileDialerGUI gui;

    OperatorCodeSaveListener(ITelMobileDialerGUI gui, EditText host) {
        this.gui = gui;
        this.text = host;
    }

    final EditText text;

    public void onClick(DialogInterface arg0, int arg1) {
        this.gui.operatorCode = this.text.getText().toString();
        // commit writes synchronously, so the restart reads the new code.
        this.gui.preferences.edit().putString("op_code", this.gui.operatorCode).commit();
        ITelMobileDialerGUI iTelMobileDialerGUI = this.gui;
        synchronized (iTelMobileDialerGUI) {
            ((RootActivity) iTelMobileDialerGUI.getParent()).restartSipProvider();
        }
    }
}
