package com.elvalio.itelmobiledialer.dialer;

import android.widget.SeekBar;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

/**
 * Sets the remote-side voice gain from the seek bar.
 */
class TerVoiceGainSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CallFrameGUIActivity activity;

    TerVoiceGainSeekListener(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress starts at 0, so the gain is at least 1; progress 4 gives gain 5.
        int gain = progress + 1;
        SIPProvider.getInstance().terVoiceGain = gain;
        CallFrameGUIActivity.updateGainBar(this.activity, seekBar);
        CallFrameGUIActivity.updateGainLabel(this.activity, seekBar, gain);
    }
}
