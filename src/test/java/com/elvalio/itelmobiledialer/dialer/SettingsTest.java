/*
 * Tests of SettingsActivity. Fields come from the "MobileDialer" preferences and from a serialized
 * StunInfo file named STUN_INFO_ plus the operator code. OK checks fields, and its effect differs
 * for a first operator, the same operator and a changed one. The tests also cover cancel, clearing
 * data, the radio choices, a language change, the privacy link and the banner. listen() records
 * the extra keys of every broadcast on two actions, so each test can compare them with the
 * commands it expects. resetProvider clears the static SIPProvider state and the dialer flag after
 * each test.
 */
package com.elvalio.itelmobiledialer.dialer;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.StunInfo;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ObjectOutputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
    /**
     * Holds the extra keys of received broadcasts, in arrival order, from both listened actions.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void listen() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the keys are kept, because the commands are told apart by key and not by
                // value.
                sent.addAll(intent.getExtras().keySet());
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("splash_intent"));
    }

    @After
    public void resetProvider() {
        // SIPProvider.started and dialerEnabled are static, and the provider is a single instance,
        // so all three are reset to keep tests independent.
        SIPProvider.started = false;
        SIPProvider.getInstance().reset();
        DialerService.dialerEnabled = false;
    }

    private SettingsActivity open(StunInfo stunInfo) throws Exception {
        if (stunInfo != null) {
            // The file name uses the op_code stored at call time, so a test must store the code
            // before calling open. For example, op_code "5" writes STUN_INFO_5.
            try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("STUN_INFO_" + preferences.getString("op_code", ""), 0))) {
                out.writeObject(stunInfo);
            }
        }
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Opens the screen without a STUN file and types a username, a password and the given operator
     * code, ready for onOk.
     */
    private SettingsActivity fill(String operatorCode) throws Exception {
        SettingsActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.username)).setText("ann");
        ((EditText) activity.findViewById(R.id.password)).setText("secret");
        ((EditText) activity.findViewById(R.id.operator_code)).setText(operatorCode);
        return activity;
    }

    private static int visibility(SettingsActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void fieldsComeFromThePreferencesAndRowsFromTheStunInfo() throws Exception {
        // The stored access "222" is the second access number, so the spinner is expected at
        // position 1. CALLTHROUGH with DID_AUTHENTICATION_TYPE 2 is expected to show the pin and
        // pass bars and to hide the language bar, password options and privacy text.
        preferences.edit().putString("op_code", "5").putString("username", "ann").putString("access", "222").commit();
        StunInfo stunInfo = new StunInfo();
        stunInfo.CALLTHROUGH = true;
        stunInfo.country.add("A");
        stunInfo.country.add("B");
        stunInfo.accessNumbers.add("111");
        stunInfo.accessNumbers.add("222");
        stunInfo.DID_AUTHENTICATION_TYPE = 2;
        SettingsActivity activity = open(stunInfo);
        assertEquals("ann", ((EditText) activity.findViewById(R.id.username)).getText().toString());
        assertEquals("5", ((EditText) activity.findViewById(R.id.operator_code)).getText().toString());
        assertEquals(1, ((Spinner) activity.findViewById(R.id.access_number)).getSelectedItemPosition());
        assertEquals(View.VISIBLE, visibility(activity, R.id.pinbar));
        assertEquals(View.VISIBLE, visibility(activity, R.id.passbar));
        assertEquals(View.GONE, visibility(activity, R.id.languagebar));
        assertEquals(View.GONE, visibility(activity, R.id.password_options));
        assertEquals(View.GONE, visibility(activity, R.id.privacyTV));
        // Opened without "started_from", the action bar has no up arrow.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        preferences.edit().putString("op_code", "6").commit();
        // Operator "6" has no STUN file, so the callthrough options stay hidden.
        assertEquals(View.GONE, visibility(open(null), R.id.callthrough_options));
        SettingsActivity startedFrom = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("started_from", "dialer")).setup().get();
        // With started_from set to "dialer", the up arrow is shown.
        assertTrue((startedFrom.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void saveRefusesBlankFields() throws Exception {
        SettingsActivity activity = fill("");
        ((EditText) activity.findViewById(R.id.password)).setText("");
        // A blank password is reported first. Only once it is filled does the blank operator code
        // get its own message. Neither attempt stores anything.
        activity.onOk(null);
        assertEquals(activity.getString(R.string.blank_user_pass_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.password)).setText("secret");
        activity.onOk(null);
        assertEquals(activity.getString(R.string.blank_operator_code_alert), ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.contains("username"));
    }

    @Test
    public void aFirstOperatorIsStoredAndRestartsTheProvider() throws Exception {
        // An empty STUN_INFO_42 file exists before the first save. Its removal afterwards shows
        // that saving a new operator deletes old STUN data for that code.
        app.openFileOutput("STUN_INFO_42", 0).close();
        fill("42").onOk(null);
        Host.idle();
        assertEquals("42", preferences.getString("op_code", ""));
        // The username is also stored under "phone", and saving marks first_launch false.
        assertEquals("ann", preferences.getString("phone", ""));
        assertFalse(app.getFileStreamPath("STUN_INFO_42").exists());
        assertTrue(sent.contains("restart_sip_provider"));
        assertFalse(preferences.getBoolean("first_launch", true));
    }

    @Test
    public void theSameOperatorWithItsStunFileRegistersAgain() throws Exception {
        preferences.edit().putString("op_code", "42").commit();
        open(new StunInfo());
        fill("42").onOk(null);
        Host.idle();
        // Saving the same operator while its STUN file exists only unregisters and registers
        // again, and the file is kept.
        assertEquals(List.of("send_unregister", "start_registration"), sent);
        assertTrue(app.getFileStreamPath("STUN_INFO_42").exists());
    }

    @Test
    public void aChangedOperatorPausesTheStartedProvider() throws Exception {
        preferences.edit().putString("op_code", "42").commit();
        SIPProvider.started = true;
        fill("43").onOk(null);
        Host.idle();
        // With the provider started and a different code, the provider is unregistered and then
        // paused for a new STUN request. The old code moves to last_op_code.
        assertEquals(List.of("send_unregister", "pauseRegistrationAndSendStunRequest"), sent);
        assertEquals("42", preferences.getString("last_op_code", ""));
        assertEquals("43", preferences.getString("op_code", ""));
    }

    @Test
    public void cancelAsksForCredentialsAndClosesToTheRootOrFinishes() throws Exception {
        SettingsActivity activity = open(null);
        activity.onCancel(null);
        Host.idle();
        // Cancelled outside the root, the screen asks for the credential dialog and finishes.
        assertEquals(List.of("showCredentialDialog"), sent);
        assertTrue(activity.isFinishing());

        DialerService.dialerEnabled = true;
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        SettingsActivity child = Host.tab(root, "settings", SettingsActivity.class);
        // Hosted as the root's settings tab, back switches the root to the dialer tab and leaves
        // the settings activity running.
        child.onBackPressed();
        assertEquals("dialer", root.getTabHost().getCurrentTabTag());
        assertFalse(child.isFinishing());
    }

    @Test
    public void clearDataEmptiesTheStoredData() throws Exception {
        preferences.edit().putString("op_code", "42").putString("username", "ann").putString("password", "secret").commit();
        SettingsActivity activity = open(null);
        // Clear data empties all the preferences and asks for the credential dialog.
        shadowOf(activity).clickMenuItem(R.id.clearData);
        Host.idle();
        assertTrue(preferences.getAll().isEmpty());
        assertTrue(sent.contains("showCredentialDialog"));
    }

    @Test
    public void radioChoicesAreStoredAndAlwaysAskHidesTheNetworkRows() throws Exception {
        SettingsActivity activity = open(null);
        activity.findViewById(R.id.always_ask_yes).performClick();
        // The checked radio button's view id is stored under "alwaysask". Choosing "always ask"
        // hides the WiFi and network rows, and "no" shows them again.
        assertEquals(R.id.always_ask_yes, preferences.getInt("alwaysask", 0));
        assertEquals(View.GONE, visibility(activity, R.id.wifionbar));
        assertEquals(View.GONE, visibility(activity, R.id.gonbar));
        activity.findViewById(R.id.always_ask_no).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.gonbar));
    }

    @Test
    public void aNewLanguageIsConfirmedStoredAndShownAtTheNextStart() throws Exception {
        SettingsActivity activity = open(null);
        Spinner spinner = activity.findViewById(R.id.language_select);
        spinner.setSelection(1);
        Host.idle();
        assertEquals(activity.getString(R.string.restart_required_to_change_language), shadowOf(Host.dialog()).getMessage().toString());
        // Declining the restart puts the spinner back to the first language.
        Host.click(BUTTON_NEGATIVE);
        assertEquals(0, spinner.getSelectedItemPosition());

        spinner.setSelection(1);
        Host.idle();
        // The positive button leads to System.exit. This security manager turns that exit into a
        // SecurityException, so the test JVM keeps running. The empty checkPermission lets every
        // other check pass, and the manager is removed in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            assertThrows(SecurityException.class, () -> Host.click(BUTTON_POSITIVE));
        } finally {
            System.setSecurityManager(null);
        }
        // Before exiting, the activity stores the chosen position and schedules an alarm. A fresh
        // screen then shows the username hint "Usuario" in the chosen language.
        assertEquals(1, preferences.getInt("language_iso_position", 0));
        assertNotNull(shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        assertEquals("Usuario", ((EditText) open(null).findViewById(R.id.username)).getHint().toString());
    }

    @Test
    public void thePrivacyLinkOpensTheOperatorsPolicyAndTheBannerIsShown() throws Exception {
        SIPProvider.getInstance().billingUrl = "https://billing.test";
        preferences.edit().putString("op_code", "9").commit();
        SettingsActivity activity = open(null);
        TextView privacy = activity.findViewById(R.id.privacyTV);
        Spanned text = (Spanned) privacy.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("privacy policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(privacy);
        assertEquals("https://billing.test/9/privacy-policy.html", shadowOf(activity).getNextStartedActivity().getDataString());

        View banner = ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // A height above zero shows that the banner has a size, not just that it was added.
        assertTrue(banner.getMinimumHeight() > 0);
    }
}
