/*
 * Passes each change of the hide-video checkbox to CallFrameGUIActivity.setHideVideo, with the new
 * checked state unchanged.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.widget.CompoundButton;

class HideVideoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CallFrameGUIActivity activity;

    HideVideoCheckedListener(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton hideCheckBox, boolean hideVideo) {
        this.activity.setHideVideo(hideVideo);
    }
}
