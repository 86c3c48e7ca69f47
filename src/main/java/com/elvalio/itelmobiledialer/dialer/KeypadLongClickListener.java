/*
 * Handles a long press on a dialpad key. The label is appended as for a tap, except that the 0 key
 * enters a plus sign, and then the key tone plays.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.view.View;
import android.widget.TextView;

import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

class KeypadLongClickListener implements View.OnLongClickListener {
    final ITelMobileDialerGUI gui;

    KeypadLongClickListener(ITelMobileDialerGUI gui) {
        this.gui = gui;
    }

    public boolean onLongClick(View v) {
        String text;
        TextView input = v.findViewById(R.id.textNumber);
        // Only a label exactly equal to 0 is swapped. The tone below still comes from the real
        // label, so a long press on 0 adds a plus and plays tone 0.
        if (input.getText().toString().equals("0")) {
            text = "+";
        } else {
            text = input.getText().toString();
        }
        this.gui.appendToNumber(text);
        this.gui.numberField.requestFocus();
        ITelMobileDialerGUI.updateDialpad(this.gui);
        if (input.getText().charAt(0) >= '0' && input.getText().charAt(0) <= '9') {
            this.gui.tonePlayer.playTone(input.getText().charAt(0) - '0');
        } else if (input.getText().charAt(0) == '*') {
            this.gui.tonePlayer.playTone(10);
        } else if (input.getText().charAt(0) == '#') {
            this.gui.tonePlayer.playTone(11);
        }
        // Returning true consumes the press, so the key's ordinary click handler does not also
        // append the digit.
        return true;
    }
}
