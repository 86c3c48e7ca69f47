/*
 * Runs the call screen for the number in the "number" extra. The contact photo is loaded after the
 * view is posted. The mute, hold, speaker and hide-video toggles and two gain bars are wired to
 * listener classes that call back into this activity's helpers. The gain bars start from
 * SIPProvider's shared gains, with progress set to gain minus 1. Audio changes go through the
 * AudioManager taken in onCreate.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

/**
 * The call screen for the number it is started with.
 */
public class CallFrameGUIActivity extends BaseActivity {
    String phoneNumber;
    ImageView contactImage;
    /**
     * Assigned in onCreate, so setMute and setSpeakerphone must not run before it.
     */
    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_frame);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // ITelMobileDialerGUI puts the number field's text here when its call button is clicked.
        phoneNumber = getIntent().getStringExtra("number");
        ((TextView) findViewById(R.id.call_number)).setText(phoneNumber);
        contactImage = findViewById(R.id.contact_image);
        // Posted to the view, so ContactPhotoLoader runs on a later pass of the UI thread rather
        // than inside onCreate.
        contactImage.post(new ContactPhotoLoader(this));

        ((CompoundButton) findViewById(R.id.mute)).setOnCheckedChangeListener(new MuteCheckedListener(this));
        ((CompoundButton) findViewById(R.id.hold)).setOnCheckedChangeListener(new HoldCheckedListener(this));
        ((CompoundButton) findViewById(R.id.speaker)).setOnCheckedChangeListener(new SpeakerCheckedListener(this));
        ((CompoundButton) findViewById(R.id.hide_video)).setOnCheckedChangeListener(new HideVideoCheckedListener(this));

        SeekBar orgGain = findViewById(R.id.org_gain);
        orgGain.setOnSeekBarChangeListener(new OrgVoiceGainSeekListener(this));
        // The bar's progress is the gain minus 1: a gain of 1 puts the thumb at 0, and a gain of 3
        // puts it at 2.
        orgGain.setProgress(SIPProvider.getInstance().orgVoiceGain - 1);
        // The label shows the gain itself rather than the progress, so a thumb at 0 reads as 1.
        updateGainLabel(this, orgGain, SIPProvider.getInstance().orgVoiceGain);
        SeekBar terGain = findViewById(R.id.ter_gain);
        terGain.setOnSeekBarChangeListener(new TerVoiceGainSeekListener(this));
        terGain.setProgress(SIPProvider.getInstance().terVoiceGain - 1);
        updateGainLabel(this, terGain, SIPProvider.getInstance().terVoiceGain);
    }

    void setMute(boolean mute) {
        audioManager.setMicrophoneMute(mute);
    }

    void setHideVideo(boolean hide) {
        findViewById(R.id.local_video).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * When hold is off, the status text is set to an empty string rather than left showing the
     * hold text.
     */
    static void setHold(CallFrameGUIActivity activity, boolean hold) {
        ((TextView) activity.findViewById(R.id.call_status)).setText(hold ? activity.getString(R.string.on_hold) : "");
    }

    static void setSpeakerphone(CallFrameGUIActivity activity, boolean speaker) {
        activity.audioManager.setSpeakerphoneOn(speaker);
    }

    /**
     * A gain raised above 1 shows in orange, the normal gain in green.
     */
    static void updateGainBar(CallFrameGUIActivity activity, SeekBar bar) {
        // For example, progress 0 (gain 1) gives green and progress 2 (gain 3) gives orange.
        bar.setProgressTintList(ColorStateList.valueOf(bar.getProgress() > 0 ? 0xFFFF9800 : 0xFF4CAF50));
    }

    static void updateGainLabel(CallFrameGUIActivity activity, SeekBar bar, int gain) {
        // Any bar other than org_gain is treated as the ter_gain bar, for both the label view and
        // the format string.
        boolean org = bar.getId() == R.id.org_gain;
        ((TextView) activity.findViewById(org ? R.id.org_gain_label : R.id.ter_gain_label))
                .setText(activity.getString(org ? R.string.org_gain : R.string.ter_gain, gain));
    }
}
