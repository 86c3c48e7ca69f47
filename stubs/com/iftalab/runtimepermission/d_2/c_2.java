/* Stand-in for a runtime-permission helper library, kept under its obfuscated name (the library is
 * not served here): it shows the rationale and reports the user's answer. */
package com.iftalab.runtimepermission.d_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class c_2 {
    public static c_2 d(Context context) {
        return new c_2();
    }

    public void c(Activity activity, m4.b_2 callback, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.b())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.a());
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
