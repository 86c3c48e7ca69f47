package com.elvalio.itelmobiledialer.dialer;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the keypad's DTMF tones: 0 to 9 for the digits, 10 for '*' and 11 for '#'.
 */
class TonePlayer {
    /**
     * Volume 80 on ToneGenerator's 0 to 100 scale, on the DTMF stream.
     */
    private final ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);

    void playTone(int tone) {
        // Each tone stops by itself after 150 ms.
        generator.startTone(tone, 150);
    }
}
