/*
 * Dialog button handler that turns on the shared dialer flag and resumes RootActivity startup.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.DialogInterface;

import com.elvalio.itelmobiledialer.service.DialerService;

class DialerEnableListener implements DialogInterface.OnClickListener {
    final RootActivity activity;

    DialerEnableListener(RootActivity root) {
        this.activity = root;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The static flag is set before continueStartup runs.
        DialerService.dialerEnabled = true;
        this.activity.continueStartup();
    }
}
