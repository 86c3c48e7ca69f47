/*
 * Splash activity that applies the theme, starts DialerService, shows the background image and
 * listens for local splash_intent broadcasts. splash_stop closes it. get_operator posts a task
 * that opens dialog 100 for typing the operator code. OK on that dialog saves the code through
 * OperatorCodeConfirmListener into the preferences opened here, and cancelling the dialog finishes
 * this screen.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import com.elvalio.itelmobiledialer.util.ThemeUtil;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

public class SplashScreen extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Created together with the activity, so it is bound to the main thread and the dialog task
     * always runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Opened in onCreate; OperatorCodeConfirmListener writes op_code through it.
     */
    SharedPreferences preferences;
    BroadcastReceiver stopReceiver = new SplashIntentReceiver();
    private ShowDialogTask showDialogTask;

    private final class ShowDialogTask implements Runnable {
        public void run() {
            showDialog(100);
        }
    }

    class SplashIntentReceiver extends BroadcastReceiver {
        SplashIntentReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Intents with no extras are ignored, and when both keys are present, splash_stop
            // takes priority.
            if (bundle != null) {
                if (bundle.containsKey("splash_stop")) {
                    finish();
                } else if (bundle.containsKey("get_operator")) {
                    postOperatorDialog();
                }
            }
        }
    }

    /**
     * Id 100 is the only dialog built here. showDialog caches the dialog, so this runs once per
     * activity for that id.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 100:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(ImageLoader.getInstance(this).getIcon()).setTitle(R.string.operator_code);
                EditText et = new EditText(this);
                // The number class makes the keyboard offer digits.
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                et.setHint(R.string.operator_code_hint);
                builder.setPositiveButton(android.R.string.ok, new OperatorCodeConfirmListener(this, et));
                builder.setOnCancelListener(new OperatorDialogCancelListener(this));
                AlertDialog dialog = builder.create();
                // Ten pixels of padding on each side keep the text field off the dialog edges.
                dialog.setView(et, 10, 10, 10, 10);
                return dialog;
            default:
                return null;
        }
    }

    public void postOperatorDialog() {
        this.handler.post(this.showDialogTask);
    }

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ThemeUtil.applyTheme(this);
        this.preferences = getSharedPreferences("MobileDialer", MODE_PRIVATE);
        startService(new Intent(this, DialerService.class));
        setContentView(R.layout.splash);
        ImageLoader.getInstance(this).loadBackground(this, (ImageView) findViewById(R.id.background_image_view), true);

        // Registered here and removed in onDestroy, so splash_intent broadcasts reach this screen
        // only while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.stopReceiver, new IntentFilter("splash_intent"));

        // Created once and posted again on every postOperatorDialog call.
        showDialogTask = new ShowDialogTask();
    }

    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.stopReceiver);
        super.onDestroy();
    }

    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }
}
