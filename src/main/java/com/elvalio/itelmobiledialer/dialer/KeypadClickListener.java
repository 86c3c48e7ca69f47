/*
 * Handles a short tap on a dialpad key. The key's label is appended to the number being dialled,
 * the number field gets focus back, the dialpad is refreshed and a key tone plays.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.view.View;
import android.widget.TextView;

import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

class KeypadClickListener implements View.OnClickListener {
    final ITelMobileDialerGUI gui;

    KeypadClickListener(ITelMobileDialerGUI gui) {
        this.gui = gui;
    }

    public void onClick(View v) {
        // The label is read from the textNumber view inside the tapped key, so each key's layout
        // must hold one.
        TextView text = v.findViewById(R.id.textNumber);
        this.gui.appendToNumber(text.getText().toString());
        this.gui.numberField.requestFocus();
        ITelMobileDialerGUI.updateDialpad(this.gui);
        // Digits map to tones 0 to 9, '*' to 10 and '#' to 11. Other labels play nothing.
        if (text.getText().charAt(0) >= '0' && text.getText().charAt(0) <= '9') {
            this.gui.tonePlayer.playTone(text.getText().charAt(0) - '0');
        } else if (text.getText().charAt(0) == '*') {
            this.gui.tonePlayer.playTone(10);
        } else if (text.getText().charAt(0) == '#') {
            this.gui.tonePlayer.playTone(11);
        }
    }
}
