package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

import java.util.Locale;

/**
 * Base of the app's screens: each one starts in the language stored by the settings screen.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(withStoredLanguage(newBase));
    }

    /** The context in the stored language; RootActivity, which is no BaseActivity, uses it too. */
    public static Context withStoredLanguage(Context newBase) {
        // Indexes R.array.language_codes, 0 (the first code) when unset; a stored position past
        // the array's end throws.
        int position = newBase.getSharedPreferences("MobileDialer", Context.MODE_PRIVATE).getInt("language_iso_position", 0);
        // Copied so the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(newBase.getResources().getStringArray(R.array.language_codes)[position]));
        // Returns a new context; it must be used from attachBaseContext, before any resources are
        // loaded.
        return newBase.createConfigurationContext(configuration);
    }
}
