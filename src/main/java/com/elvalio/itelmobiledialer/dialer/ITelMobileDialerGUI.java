/*
 * Builds the dialer screen. One key view is inflated per character of KEYS, and each key gets its
 * own click and long-click listeners bound to this activity. The call button starts
 * CallFrameGUIActivity with the number field's text. The operator code is read from the
 * MobileDialer preferences and edited in a dialog whose save listener receives the input field.
 * Once the ads SDK reports it is initialized, a hidden banner is added and loaded.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

import ads.AdsInitializer;

/**
 * The dialer: a keypad that builds the number, a call button and the operator code.
 */
public class ITelMobileDialerGUI extends BaseActivity {
    /**
     * One key is inflated for each character, in this order, which makes twelve keys.
     */
    private static final String KEYS = "123456789*0#";

    /**
     * RootActivity overwrites this from the stored first_launch flag while building its tabs.
     */
    public static boolean firstLaunch = true;

    EditText numberField;
    TonePlayer tonePlayer;
    String operatorCode;
    SharedPreferences preferences;
    private View callButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialer);
        preferences = getSharedPreferences("MobileDialer", MODE_PRIVATE);
        // Empty when no code has been saved; DialerService reads the same key to decide whether to
        // ask for one.
        operatorCode = preferences.getString("op_code", "");
        tonePlayer = new TonePlayer();
        numberField = findViewById(R.id.number);

        ViewGroup keypad = findViewById(R.id.keypad);
        for (char key : KEYS.toCharArray()) {
            View keyView = getLayoutInflater().inflate(R.layout.keypad_key, keypad, false);
            ((TextView) keyView.findViewById(R.id.textNumber)).setText(String.valueOf(key));
            keyView.setOnClickListener(new KeypadClickListener(this));
            keyView.setOnLongClickListener(new KeypadLongClickListener(this));
            keypad.addView(keyView);
        }

        callButton = findViewById(R.id.call);
        // The field is read when the button is clicked, not when the listener is set.
        callButton.setOnClickListener(v -> startActivity(new Intent(this, CallFrameGUIActivity.class)
                .putExtra("number", numberField.getText().toString())));
        findViewById(R.id.operator_button).setOnClickListener(v -> showOperatorDialog());
        // Runs once here so the button starts out matching the field's current text.
        updateDialpad(this);

        // With a null handler the listener runs on the thread that delivers the status. That is
        // the SDK's callback thread on the first initialization, and this thread once the status
        // is stored.
        AdsInitializer.getInstance().initialize(this, null, status -> showBanner());
    }

    void appendToNumber(String text) {
        numberField.append(text);
    }

    /**
     * The call button is on only while there is a number to call.
     */
    static void updateDialpad(ITelMobileDialerGUI gui) {
        // For example, an empty field (length 0) disables the button, and "5" enables it.
        gui.callButton.setEnabled(gui.numberField.length() > 0);
    }

    private void showOperatorDialog() {
        EditText input = new EditText(this);
        // Prefilled with the saved code so the user edits it rather than retyping it.
        input.setText(operatorCode);
        new AlertDialog.Builder(this).setTitle(R.string.operator_code).setView(input)
                .setPositiveButton(R.string.ok_button, new OperatorCodeSaveListener(this, input))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void showBanner() {
        AdView adView = new AdView(this);
        // The banner is added hidden; the view itself is handed to AdViewListener along with this
        // activity.
        adView.setVisibility(View.GONE);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdViewListener(this, adView));
        ((ViewGroup) findViewById(R.id.ad_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
