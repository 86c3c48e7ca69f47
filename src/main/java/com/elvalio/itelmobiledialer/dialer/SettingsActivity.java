/*
 * Lets the user edit dialer account settings, switch the app language and tune calling options,
 * persisting everything in the private "MobileDialer" shared preferences. onCreate reads the
 * cached STUN info for the active operator code and SIM slot, fills the form, and hides the
 * sections and rows that the STUN flags disable. onOk validates the form, saves it, and then
 * either only re-registers or switches operator codes by deleting cached STUN files and
 * broadcasting a provider restart or a paused registration. Radio choices are saved at the moment
 * they are clicked, and every exit path goes through returnToParent.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.StunInfo;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.DBHandler;
import com.elvalio.itelmobiledialer.util.ThemeUtil;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import ads.AdsInitializer;
import logging.AppLog;

public class SettingsActivity extends BaseActivity {
    /**
     * Form fields bound in onCreate; onResume overwrites the credential, PIN and pass fields from
     * preferences again, so unsaved edits do not survive a pause.
     */
    private EditText usernameInput, passwordInput, phoneInput, networkIdInput, operatorCodeInput, callThroughPassInput;
    private Spinner languageSelectSpinner;
    private SharedPreferences preferences;
    private Spinner accessNumberSpinner, languageSpinner;
    private EditText pinInput;
    /**
     * Deserialized from the per-operator, per-slot cache file in onCreate, or a default instance;
     * it is never null after onCreate, which onResume relies on.
     */
    private StunInfo stunInfo;
    private LinearLayout voipOptions, callThroughOptions, passwordOptions, callThroughOptionalOptions;
    /**
     * Value of the "started_from" intent extra; when it is non-empty the up arrow is shown and the
     * clear-data menu item is hidden.
     */
    private String startedFrom;
    private AdView adView;
    private LinearLayout nativeAdContainer;

    public static boolean active;

    /**
     * Runs as the ads initialization callback registered in onResume, so it may run once per
     * resume; the container is emptied before the new banner is added, so only one banner is ever
     * shown.
     */
    public static void loadAds(final SettingsActivity settingsActivity, InitializationStatus initializationStatus) {
        Log.w("MobileAds", "MobileAds.initialize() done");

        settingsActivity.nativeAdContainer = settingsActivity.findViewById(R.id.native_ad_container);
        // The banner of an earlier resume is destroyed before its replacement is made.
        if (settingsActivity.adView != null) {
            settingsActivity.adView.destroy();
        }
        settingsActivity.adView = new AdView(settingsActivity);

        settingsActivity.adView.setAdUnitId(settingsActivity.getString(R.string.banner_home_footer));

        settingsActivity.adView.setAdListener(new MobileAdsListener(settingsActivity));

        settingsActivity.nativeAdContainer.removeAllViews();
        settingsActivity.nativeAdContainer.addView(settingsActivity.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        settingsActivity.adView.setAdSize(AdSize.BANNER);
        settingsActivity.adView.loadAd(adRequest);
    }

    /**
     * Asks for confirmation only when the chosen index differs from the stored one. That is why
     * the initial setSelection in onCreate, and the resets done by cancel, raise no dialog: both
     * select the stored position.
     */
    static void confirmLanguageChange(final SettingsActivity settingsActivity, final int i) {
        if(i != settingsActivity.preferences.getInt("language_iso_position", 0)) {
            AppLog.tree.debug("different language selected  %s", i);
            AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(settingsActivity, R.style.Theme_AppCompat_DayNight_Dialog);
            confirmDialogBuilder.setMessage(settingsActivity.getString(R.string.restart_required_to_change_language));
            confirmDialogBuilder.setCancelable(true);

            confirmDialogBuilder.setPositiveButton(
                    R.string.ok_button,
                    (dialog, id) -> {
                        // commit writes synchronously; apply could be lost, because System.exit
                        // below ends the process before an asynchronous write finishes.
                        settingsActivity.preferences.edit().putInt("language_iso_position", i).commit();
                        // Schedule a relaunch of the app, then exit so the new language is applied
                        Intent mStartActivity = new Intent(settingsActivity, RootActivity.class);
                        int mPendingIntentId = 123456;
                        PendingIntent mPendingIntent = PendingIntent.getActivity(settingsActivity, mPendingIntentId, mStartActivity,
                                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager mgr = (AlarmManager) settingsActivity.getSystemService(Context.ALARM_SERVICE);
                        // The alarm fires 100 ms after the process exits and starts RootActivity,
                        // which then reads the new language position.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                        System.exit(0);
                    });

            // Cancel and back-out both put the spinner back on the stored position, and that
            // selection passes through confirmLanguageChange again without prompting.
            confirmDialogBuilder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> settingsActivity.languageSelectSpinner.setSelection(settingsActivity.preferences.getInt("language_iso_position", 0)));
            confirmDialogBuilder.setOnCancelListener(dialog -> settingsActivity.languageSelectSpinner.setSelection(settingsActivity.preferences.getInt("language_iso_position", 0)));

            AlertDialog confirmAlert = confirmDialogBuilder.create();

            confirmAlert.show();
        }
    }

    /**
     * Deletes the STUN cache files for both the current and the last operator code, then resets
     * the SIP provider. Names get a "_<slot>" suffix only for a nonzero slot: op code "abc"
     * becomes "STUN_INFO_abc" on slot 0 and "STUN_INFO_abc_1" on slot 1.
     */
    private void clearStunInfo() {

        int sim_slot = com.elvalio.itelmobiledialer.service.SimSlotUtil.toIndex(DialerService.activeSim);
        String stunfile = "STUN_INFO_" + preferences.getString("op_code", "") + (sim_slot == 0 ? "" : "_" + sim_slot);
        // deleteFile returns false when the file does not exist, so a missing cache only shows up
        // as "Status: false" in the log.
        String MSG = "Changing opcode. deleting old file: " + stunfile + " Status: " + deleteFile(stunfile);
        AppLog.tree.info(MSG);
        stunfile = "STUN_INFO_" + preferences.getString("last_op_code", "") + (sim_slot == 0 ? "" : "_" + sim_slot);
        MSG = "Changing opcode. deleting old file Last opcode: " + stunfile + " Status: " + deleteFile(stunfile);
        AppLog.tree.info(MSG);
        SIPProvider.getInstance().reset();
    }

    /**
     * Blank stored credentials trigger a broadcast asking the splash screen to show the credential
     * dialog. Control then returns to the embedding RootActivity when there is one, and otherwise
     * this activity finishes.
     */
    public void returnToParent() {
        if(preferences.getString("username", "").length() == 0 || preferences.getString("password", "").length() == 0) {
            synchronized (this) {
                Intent intent = new Intent("splash_intent");
                intent.putExtra("showCredentialDialog", "");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }

        setResult(RESULT_OK);
        // getParent is non-null only when this activity is embedded in another one; a parent that
        // is not a RootActivity would throw a ClassCastException here.
        RootActivity parent = (RootActivity) getParent();
        if(parent != null) {
            parent.onSettingsClosed();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the inflated views pick it up.
        ThemeUtil.applyTheme(this);

        startedFrom = getIntent().getStringExtra("started_from");

        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(getString(R.string.title_settings));
            if (!TextUtils.isEmpty(startedFrom)) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        preferences = getApplicationContext().getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
        stunInfo = null;
        // Any failure, such as a missing cache file or a class mismatch, is caught, so stunInfo
        // stays null and a default is built below.
        try {
            int sim_slot = com.elvalio.itelmobiledialer.service.SimSlotUtil.toIndex(DialerService.activeSim);
            String stunfile = "STUN_INFO_" + preferences.getString("op_code", "") + (sim_slot == 0 ? "" : "_" + sim_slot);
            try (FileInputStream file = openFileInput(stunfile); ObjectInputStream in = new ObjectInputStream(file)) {
                stunInfo = (StunInfo) in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(stunInfo == null) {
            stunInfo = new StunInfo();
        }
        stunInfo.VOIP = true;

        voipOptions = findViewById(R.id.voip_options);
        callThroughOptions = findViewById(R.id.callthrough_options);
        callThroughOptionalOptions = findViewById(R.id.callthrough_optional_options);

        usernameInput = findViewById(R.id.username);
        passwordInput = findViewById(R.id.password);
        phoneInput = findViewById(R.id.phone);
        networkIdInput = findViewById(R.id.network_id);
        operatorCodeInput = findViewById(R.id.operator_code);
        accessNumberSpinner = findViewById(R.id.access_number);
        languageSpinner = findViewById(R.id.language);
        languageSelectSpinner = findViewById(R.id.language_select);
        pinInput = findViewById(R.id.pin);
        callThroughPassInput = findViewById(R.id.callThrough_pass);

        final String op_code = preferences.getString("op_code", "");

        final String username = preferences.getString("username", "");
        final String password = preferences.getString("password", "");
        final String phone = preferences.getString("phone", "");
        final String network_id = preferences.getString("network_id", "");

        usernameInput.setText(username);
        passwordInput.setText(password);
        phoneInput.setText(phone);
        operatorCodeInput.setText(op_code);
        networkIdInput.setText(network_id);

        // The operator-code row appears only when no operator code is built into the resources,
        // and the check below hides it again for the two platinum dialer types.
        if(getString(R.string.opcode).length() == 0) {
            findViewById(R.id.operator_code_bar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.operator_code_bar).setVisibility(View.GONE);
        }

        passwordOptions = findViewById(R.id.password_options);
        TextView changePassText = findViewById(R.id.change_pass_text);

        if(DialerService.dialerType == DialerService.DialerType.EXPRESS_PLATINUM || DialerService.dialerType == DialerService.DialerType.PLUS_PLATINUM) {
            findViewById(R.id.operator_code_bar).setVisibility(View.GONE);
        }

        String[] language_list = getResources().getStringArray(R.array.language_list) ;
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, language_list);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        languageSelectSpinner.setAdapter(languageAdapter);
        // Selecting the stored position before the listener is attached avoids an immediate
        // callback; later callbacks with the same index are ignored by confirmLanguageChange.
        languageSelectSpinner.setSelection(preferences.getInt("language_iso_position", 0));

        languageSelectSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int i, long id) {
                AppLog.tree.debug("onItemSelected i =  %s", i);
                confirmLanguageChange(SettingsActivity.this, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if(!stunInfo.AUTO_PROVISION) {
            passwordOptions.setVisibility(View.GONE);
        }
        if(!stunInfo.VOIP) {
            callThroughOptionalOptions.setVisibility(View.GONE);
            voipOptions.setVisibility(View.GONE);
        }

        if(!stunInfo.CALLTHROUGH) {
            callThroughOptions.setVisibility(View.GONE);
            callThroughOptionalOptions.setVisibility(View.GONE);
        } else {
            boolean callThroughOptionalPresent = false;

            // A spinner appears only when there is more than one choice. The labels come from
            // country, but the selection matches the stored "access" value against accessNumbers,
            // so the two lists must be parallel by index.
            if(stunInfo.country.size() > 1) {
                ArrayAdapter<String> accessNumberAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stunInfo.country);
                accessNumberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                accessNumberSpinner.setAdapter(accessNumberAdapter);
                // indexOfValue falls back to index 0 when the stored value is absent.
                accessNumberSpinner.setSelection(indexOfValue(stunInfo.accessNumbers, preferences.getString("access", stunInfo.defaultAccessNumber.toString())));
                callThroughOptionalPresent = true;
            } else {
                findViewById(R.id.accessnobar).setVisibility(View.GONE);
            }

            if(stunInfo.language.size() > 1) {
                ArrayAdapter<String> callThroughLanguageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stunInfo.language);
                callThroughLanguageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                languageSpinner.setAdapter(callThroughLanguageAdapter);
                // Same index pairing as above: labels come from language, and the stored value is
                // looked up in languageId.
                languageSpinner.setSelection(indexOfValue(stunInfo.languageId, preferences.getString("language", stunInfo.defaultLanguage.toString())));
                callThroughOptionalPresent = true;
            } else {
                findViewById(R.id.languagebar).setVisibility(View.GONE);
            }

            // Any nonzero authentication type shows the PIN row. Type 2 also shows the pass row,
            // so type 1 shows the PIN only and type 0 shows neither.
            if(stunInfo.DID_AUTHENTICATION_TYPE != 0) {
                pinInput.setText(preferences.getString("PIN", ""));
                callThroughOptionalPresent = true;
            } else {
                findViewById(R.id.pinbar).setVisibility(View.GONE);
            }

            if(stunInfo.DID_AUTHENTICATION_TYPE == 2) {
                callThroughPassInput.setText(preferences.getString("pass", ""));
                callThroughOptionalPresent = true;
            } else {
                findViewById(R.id.passbar).setVisibility(View.GONE);
            }

            // The separator is hidden when none of the four optional rows (access number,
            // language, PIN, pass) is visible.
            if(!callThroughOptionalPresent) {
                findViewById(R.id.callthroughseparator).setVisibility(View.GONE);
            }

            ((RadioGroup) findViewById(R.id.always_ask)).check(preferences.getInt("alwaysask", R.id.always_ask_no));
            ((RadioGroup) findViewById(R.id.wifi_on)).check(preferences.getInt("wifion", R.id.wifi_on_voip));
            ((RadioGroup) findViewById(R.id.g_on)).check(preferences.getInt("gon", R.id.g_on_voip));

            // "Always ask" set to yes hides the Wi-Fi and mobile-data routing rows;
            // onRadioButtonClicked toggles the same two rows.
            if(preferences.getInt("alwaysask", R.id.always_ask_no) == R.id.always_ask_yes) {
                findViewById(R.id.wifionbar).setVisibility(View.GONE);
                findViewById(R.id.gonbar).setVisibility(View.GONE);
            } else {
                findViewById(R.id.wifionbar).setVisibility(View.VISIBLE);
                findViewById(R.id.gonbar).setVisibility(View.VISIBLE);
            }
        }

        ((RadioGroup) findViewById(R.id.integrate_native)).check(preferences.getInt("integratewithdialer",R.id.integrate_native_no));
        ((RadioGroup) findViewById(R.id.autostart)).check(preferences.getInt("autostart", R.id.auto_start_no));
        ((RadioGroup) findViewById(R.id.audio_codec)).check(preferences.getInt("audio_codec", R.id.codec_g729));

        // The codec group is checked from preferences above but kept hidden.
        findViewById(R.id.codec_options).setVisibility(View.GONE);

        TextView privacyTV1 = findViewById(R.id.privacyTV1);
        privacyTV1.setText(getString(R.string.privacy_text_2, getString(R.string.app_name)));

        // The privacy link is hidden when the billing URL is empty or holds the literal text
        // "null".
        if(SIPProvider.getInstance().billingUrl.isEmpty() ||
                SIPProvider.getInstance().billingUrl.toString().equalsIgnoreCase("null")) {
            findViewById(R.id.privacyTV).setVisibility(View.GONE);
        } else {
            String domain = SIPProvider.getInstance().billingUrl.toString().trim();
            // A trailing slash is added when missing, so the link always has the form
            // base/opcode/privacy-policy.html.
            if(!domain.endsWith("/")) {
                domain += "/";
            }
            String privacy_policy_link = domain + op_code + "/privacy-policy.html";
            Log.i("settings-test", "privacy policy link " + privacy_policy_link);

            SpannableString ss = new SpannableString(getString(R.string.privacy_text));
            ClickableSpan clickableSpan = new SettingsLinkSpan(this, privacy_policy_link);
            // The clickable range is fixed at characters 72 to 86 of the privacy text; setSpan
            // throws if the resource string is shorter than 86 characters.
            ss.setSpan(clickableSpan, 72, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView textView = findViewById(R.id.privacyTV);
            textView.setText(ss);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight removes the colored background that LinkMovementMethod draws
            // while the link is pressed.
            textView.setHighlightColor(Color.TRANSPARENT);
        }

        View wa_assistance_layout = findViewById(R.id.whatsapp_layout);
        // Tapping the assistance row hands a fixed chat link with prefilled text to whichever app
        // handles ACTION_VIEW.
        wa_assistance_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://wa.me/15550100000?text=I%20need%20assistance%20in%20Sample%20Dialer";

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.settings, menu);
		// Clear-data is offered only when the screen was not opened with a "started_from" extra.
		if (!TextUtils.isEmpty(startedFrom)) {
			menu.findItem(R.id.clearData).setVisible(false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.clearData) {
			onClearData(null);
		}
		else if (item.getItemId() == R.id.save) {
			onOk(null);
		}
		else if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return false;
	}

	/**
	 * Blank credentials are rejected first, then a blank operator code, each with a toast and
	 * nothing saved. Credentials are saved before the operator-code branch, so both paths below
	 * see them.
	 */
	public void onOk(View v) {

        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        String operatorCode = operatorCodeInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String networkId = networkIdInput.getText().toString();

        if(username.length() == 0 || password.length() == 0) {
            Toast.makeText(this, R.string.blank_user_pass_alert, Toast.LENGTH_SHORT).show();
        } else if(operatorCode.length() == 0) {
            Toast.makeText(this, R.string.blank_operator_code_alert, Toast.LENGTH_SHORT).show();
        } else {
            // An empty phone falls back to the username; for example, user "1001" with no phone
            // stores phone "1001".
            if (phone.length() == 0) {
                phone = username;
            }

            preferences.edit().putString("username", username).
                    putString("password", password).
                    putString("phone", phone).
                    putString("network_id", networkId).commit();

            DBHandler.getInstance(this);

            // Same operator code with cached STUN info: only re-register
            if(preferences.getString("op_code", "").equals(operatorCode)) {
                int sim_slot = com.elvalio.itelmobiledialer.service.SimSlotUtil.toIndex(DialerService.activeSim);
                String stunfile = "STUN_INFO_" + preferences.getString("op_code", "") + (sim_slot == 0 ? "" : "_" + sim_slot);
                if(getBaseContext().getFileStreamPath(stunfile).exists()) {
                    sendUnregister();
                    SIPProvider.registered = false;
                    synchronized (this) {
                        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                        intent.putExtra("start_registration", "");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                    returnToParent();
                    ITelMobileDialerGUI.firstLaunch = false;
                    preferences.edit().putBoolean("first_launch", ITelMobileDialerGUI.firstLaunch).commit();
                    return;
                }
            }

            sendUnregister();
            // apply updates the in-memory preferences at once, so the reads in clearStunInfo and
            // the condition below already see the new op_code and last_op_code even before the
            // disk write ends.
            preferences.edit().putString("last_op_code", preferences.getString("op_code", "")).apply();
            preferences.edit().putString("op_code", operatorCode).apply();
            DBHandler.getInstance(this);
            // Because op_code was just replaced, this deletes the cache files of the new code and
            // the previous one.
            clearStunInfo();
            // With no previous operator code, or with the SIP provider not yet started, a full
            // provider restart is requested; otherwise registration is paused and a STUN request
            // is sent for the new code.
            if(preferences.getString("last_op_code", "").isEmpty() || !SIPProvider.started) {
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                intent.putExtra("restart_sip_provider", "");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                pauseRegistration();
            }

            returnToParent();
            ITelMobileDialerGUI.firstLaunch = false;
            preferences.edit().putBoolean("first_launch", ITelMobileDialerGUI.firstLaunch).commit();
        }
	}

	public void onCancel(View v) {
		returnToParent();
	}

	/**
	 * Order matters: the cached STUN files are deleted and registration paused before the database
	 * is cleared.
	 */
	public void onClearData(View v) {
		clearStunInfo();
        pauseRegistration();

		DBHandler handler = DBHandler.getInstance(this);
		handler.clearData();

		returnToParent();
	}

	/**
	 * Each choice is saved as soon as its button becomes checked. The stored value is the button's
	 * view id, which onCreate passes back to RadioGroup.check to restore the selection. Clicks
	 * that leave a button unchecked store nothing.
	 */
	public void onRadioButtonClicked(View view) {
		boolean checked = ((RadioButton) view).isChecked();

		switch(view.getId()) {
		case R.id.auto_start_no:
			if (checked) {
				preferences.edit().putInt("autostart", R.id.auto_start_no).commit();
			}
			break;
		case R.id.auto_start_yes:
			if (checked) {
				preferences.edit().putInt("autostart", R.id.auto_start_yes).commit();
			}
			break;
		case R.id.always_ask_no:
			if (checked) {
				preferences.edit().putInt("alwaysask", R.id.always_ask_no).commit();
				findViewById(R.id.wifionbar).setVisibility(View.VISIBLE);
				findViewById(R.id.gonbar).setVisibility(View.VISIBLE);
			}
			break;
		case R.id.always_ask_yes:
			if (checked) {
				preferences.edit().putInt("alwaysask", R.id.always_ask_yes).commit();
				findViewById(R.id.wifionbar).setVisibility(View.GONE);
				findViewById(R.id.gonbar).setVisibility(View.GONE);
			}
			break;
		case R.id.wifi_on_call_through:
			if (checked) {
				preferences.edit().putInt("wifion", R.id.wifi_on_call_through).commit();
			}
			break;
		case R.id.wifi_on_voip:
			if (checked) {
				preferences.edit().putInt("wifion", R.id.wifi_on_voip).commit();
			}
			break;
		case R.id.g_on_call_through:
			if (checked) {
				preferences.edit().putInt("gon", R.id.g_on_call_through).commit();
			}
			break;
		case R.id.g_on_voip:
			if (checked) {
				preferences.edit().putInt("gon", R.id.g_on_voip).commit();
			}
			break;
		case R.id.integrate_native_no:
			if(checked) {
				preferences.edit().putInt("integratewithdialer", R.id.integrate_native_no).commit();
			}
			break;
		case R.id.integrate_native_yes:
			if(checked) {
				preferences.edit().putInt("integratewithdialer", R.id.integrate_native_yes).commit();
			}
			break;
		case R.id.codec_g711ulaw:
			if(checked) {
				preferences.edit().putInt("audio_codec", R.id.codec_g711ulaw).commit();
			}
			break;
		case R.id.codec_g711alaw:
			if(checked) {
				preferences.edit().putInt("audio_codec", R.id.codec_g711alaw).commit();
			}
			break;
		case R.id.codec_g729:
			if(checked) {
				preferences.edit().putInt("audio_codec", R.id.codec_g729).commit();
			}
			break;
		case R.id.codec_opus:
			if(checked) {
				preferences.edit().putInt("audio_codec", R.id.codec_opus).commit();
			}
			break;
		}
	}

    /**
     * Linear search by equals that returns the first match or 0 when none is found; for ["a","b"]
     * the value "b" gives 1 and "c" gives 0, so the spinner defaults to its first entry.
     */
    private int indexOfValue(ArrayList<String> al, String val) {
        for(int i=0; i<al.size(); i++) {
            if(al.get(i).equals(val)) {
                return i;
            }
        }
        return 0;
    }

	@Override
	protected void onPause() {
        super.onPause();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard when leaving, using the window token of the username field.
        imm.hideSoftInputFromWindow(usernameInput.getWindowToken(), 0);
	}

	@Override
	protected void onResume() {

        // Focus is requested before super.onResume, so the operator-code field is the focused view
        // when the screen reappears.
        operatorCodeInput.requestFocus();

        super.onResume();

        OnInitializationCompleteListener onAdsInitializationCompleteListener = status -> loadAds(SettingsActivity.this,status);

        // The ads are initialized on every resume, and loadAds runs from the completion callback.
        AdsInitializer.getInstance().initialize(this, null, onAdsInitializationCompleteListener);

        final String op_code = preferences.getString("op_code", "");

        final String username = preferences.getString("username", "");
        final String password = preferences.getString("password", "");
        final String phone = preferences.getString("phone", "");

        usernameInput.setText(username);
        passwordInput.setText(password);
        phoneInput.setText(phone);
        operatorCodeInput.setText(op_code);
		invalidateOptionsMenu();

        pinInput.setText(preferences.getString("PIN", ""));
        callThroughPassInput.setText(preferences.getString("pass", ""));
        // This relies on stunInfo being non-null, which onCreate guarantees.
        languageSpinner.setSelection(indexOfValue(stunInfo.languageId, preferences.getString("language", stunInfo.defaultLanguage.toString())));
    }

	@Override
	public void onBackPressed() {

		returnToParent();
	}

    /**
     * Broadcasts to the dialer GUI action; the extra's key names the request and its value is
     * empty. synchronized locks this activity, as the other broadcast senders here do.
     */
    private synchronized void pauseRegistration() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("pauseRegistrationAndSendStunRequest", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Same broadcast pattern, asking the GUI to send an unregister; onOk calls it before both
     * re-registration and an operator-code switch.
     */
    private synchronized void sendUnregister() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("send_unregister", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
