/*
 * Closes the splash screen when its operator code dialog is cancelled, for example with the back
 * button.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;

class OperatorDialogCancelListener implements DialogInterface.OnCancelListener {
    final SplashScreen screen;

    OperatorDialogCancelListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    public void onCancel(DialogInterface dialog) {
        this.screen.finish();
    }
}
