/*
 * OK handler for the dialer's operator code dialog. It copies the typed text into the GUI's
 * operatorCode, saves it as op_code with commit, and then asks the parent RootActivity to restart
 * the SIP provider while holding the GUI object's lock.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;
import android.widget.EditText;

class OperatorCodeSaveListener implements DialogInterface.OnClickListener {
    final ITelMobileDialerGUI gui;

    OperatorCodeSaveListener(ITelMobileDialerGUI gui, EditText editText) {
        this.gui = gui;
        this.text = editText;
    }

    final EditText text;

    public void onClick(DialogInterface dialog, int which) {
        this.gui.operatorCode = this.text.getText().toString();
        this.gui.preferences.edit().putString("op_code", this.gui.operatorCode).commit();
        synchronized (this.gui) {
            ((RootActivity) this.gui.getParent()).restartSipProvider();
        }
    }
}
