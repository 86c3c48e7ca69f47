/*
 * Clickable text span for the settings screen that opens its URL with a VIEW intent and is drawn
 * without an underline.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class SettingsLinkSpan extends ClickableSpan {
    final SettingsActivity activity;
    final String url;

    SettingsLinkSpan(SettingsActivity settingsActivity, String url) {
        this.activity = settingsActivity;
        this.url = url;
    }

    public void updateDrawState(TextPaint ds) {
        // super keeps the default link drawing, such as the link colour, before the underline is
        // turned off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    public void onClick(View widget) {
        // Any failure, such as no app being able to handle the URL, is caught and printed so that
        // a tap does not crash the screen.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.url));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
