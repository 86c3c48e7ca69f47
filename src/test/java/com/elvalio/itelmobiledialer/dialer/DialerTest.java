/*
 * Robolectric tests for the ITelMobileDialerGUI keypad screen. Keys append their labels and play
 * tones, and a long press on 0 appends "+". The call button starts enabled only once a number is
 * typed, and it starts CallFrameGUIActivity with a "number" extra. An operator code entered from
 * the root's dialer tab is saved and restarts DialerService. The ad banner is visible. key() finds
 * a keypad button by its label text, so the tests do not depend on child order.
 */
package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;
import com.google.android.gms.ads.AdView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {
    private ITelMobileDialerGUI gui;

    @After
    public void reset() {
        // dialerEnabled is static, so it is cleared here to stop it leaking into later tests.
        DialerService.dialerEnabled = false;
    }

    private ITelMobileDialerGUI dialer() {
        return gui = Robolectric.buildActivity(ITelMobileDialerGUI.class).setup().get();
    }

    private View key(String label) {
        ViewGroup keypad = gui.findViewById(R.id.keypad);
        // The loop has no bound and stops only on a matching label. A label that is not on the
        // keypad ends in an exception, not a null result.
        for (int i = 0; ; i++) {
            View key = keypad.getChildAt(i);
            if (label.contentEquals(((TextView) key.findViewById(R.id.textNumber)).getText())) return key;
        }
    }

    @Test
    public void keysAddLabelsAndTones_longZeroAddsPlus() {
        dialer();
        key("1").performClick();
        key("*").performClick();
        key("#").performClick();
        assertEquals("1*#", gui.numberField.getText().toString());
        assertTrue(key("0").performLongClick());
        assertEquals("1*#+", gui.numberField.getText().toString());
        // Tone types 1, 10 and 11 come from the keys 1, * and #, and the long press on 0 plays
        // type 0.
        assertEquals(List.of(1, 10, 11, 0), ShadowToneGenerator.getPlayedTones().stream().map(t -> t.type()).toList());
    }

    @Test
    public void callButtonNeedsNumber_thenCallsIt() {
        dialer();
        View call = gui.findViewById(R.id.call);
        assertFalse(call.isEnabled());
        key("5").performClick();
        assertTrue(call.performClick());
        Intent started = shadowOf(gui).getNextStartedActivity();
        assertEquals(CallFrameGUIActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("number"));
    }

    @Test
    public void operatorCodeIsSaved_rootRestartsService() {
        DialerService.dialerEnabled = true;
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Drains the services started while the root set up, so the next getNextStartedService
        // returns only the restart caused by saving the code.
        while (shadowOf(root).getNextStartedService() != null) { }
        gui = Host.tab(root, "dialer", ITelMobileDialerGUI.class);
        gui.findViewById(R.id.operator_button).performClick();
        Host.input(Host.dialog()).setText("1234");
        Host.click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1234", gui.getSharedPreferences("MobileDialer", 0).getString("op_code", null));
        assertEquals(DialerService.class.getName(), shadowOf(root).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bannerShowsOnceLoaded() {
        View banner = ((ViewGroup) dialer().findViewById(R.id.ad_container)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
