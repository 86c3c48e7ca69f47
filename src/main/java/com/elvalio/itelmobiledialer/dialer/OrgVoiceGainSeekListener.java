/*
 * Seek bar listener that turns the bar position into the orgVoiceGain value on the shared
 * SIPProvider instance, then refreshes the bar and its label.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.widget.SeekBar;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

class OrgVoiceGainSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CallFrameGUIActivity activity;

    OrgVoiceGainSeekListener(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted up by one so the lowest position still gives gain 1; for example,
        // progress 4 gives gain 5.
        int gain = progress + 1;
        SIPProvider.getInstance().orgVoiceGain = gain;
        CallFrameGUIActivity.updateGainBar(this.activity, seekBar);
        CallFrameGUIActivity.updateGainLabel(this.activity, seekBar, gain);
    }
}
