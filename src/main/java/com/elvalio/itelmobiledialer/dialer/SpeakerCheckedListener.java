/*
 * Passes each change of the loudspeaker checkbox to the static
 * CallFrameGUIActivity.setSpeakerphone, together with the activity and the new checked state.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.widget.CompoundButton;

class SpeakerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CallFrameGUIActivity activity;

    SpeakerCheckedListener(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton loudspeakerCheckBox, boolean isSpeaker) {
        CallFrameGUIActivity.setSpeakerphone(this.activity, isSpeaker);
    }
}
