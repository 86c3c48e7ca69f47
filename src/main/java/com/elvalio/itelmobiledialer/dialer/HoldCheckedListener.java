/*
 * Passes each change of the hold toggle to the static CallFrameGUIActivity.setHold, together with
 * the activity and the new checked state.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.widget.CompoundButton;

class HoldCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CallFrameGUIActivity activity;

    HoldCheckedListener(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton holdST0, boolean isHold) {
        CallFrameGUIActivity.setHold(this.activity, isHold);
    }
}
