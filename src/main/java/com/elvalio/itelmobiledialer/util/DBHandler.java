/*
 * Hands out one shared handler over the MobileDialer preferences, which clearData empties
 * completely.
 */
package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one handler of the user's stored data, the MobileDialer preferences.
 */
public class DBHandler {
    private static DBHandler instance;
    private SharedPreferences preferences;

    public static synchronized DBHandler getInstance(Context context) {
        if (instance == null) {
            instance = new DBHandler();
        }
        // Rebound on every call, through the application context, so no activity context is kept.
        instance.preferences = context.getApplicationContext().getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
        return instance;
    }

    public void clearData() {
        // commit writes synchronously, so the clear is on disk when this returns.
        preferences.edit().clear().commit();
    }
}
