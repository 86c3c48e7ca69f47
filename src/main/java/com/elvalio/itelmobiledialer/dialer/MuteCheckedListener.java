package com.elvalio.itelmobiledialer.dialer;

import android.widget.CompoundButton;

/**
 * Forwards mute toggle changes to the call activity.
 */
class MuteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CallFrameGUIActivity activity;

    MuteCheckedListener(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton muteST0,boolean isMute) {
        this.activity.setMute(isMute);
    }
}
