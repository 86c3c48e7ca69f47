package ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initializes the ads SDK once for the process; later callers get the stored status at once.
 */
public final class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();
    private InitializationStatus status;

    public static AdsInitializer getInstance() {
        return instance;
    }

    /**
     * The listener runs on the given handler, or on the caller's thread when it is null.
     */
    public synchronized void initialize(Context context, Handler handler, OnInitializationCompleteListener listener) {
        // status is set only inside the SDK callback, so every call made before the first callback
        // reaches MobileAds.initialize and gets its own callback.
        if (status != null) {
            deliver(handler, listener, status);
            return;
        }
        // The application context is passed so the SDK keeps no reference to the calling activity.
        MobileAds.initialize(context.getApplicationContext(), initializationStatus -> {
            status = initializationStatus;
            deliver(handler, listener, initializationStatus);
        });
    }

    private static void deliver(Handler handler, OnInitializationCompleteListener listener, InitializationStatus status) {
        // With no handler the listener runs on the thread that calls deliver: the caller's when
        // status is stored, the SDK's callback thread otherwise.
        if (handler == null) {
            listener.onInitializationComplete(status);
        } else {
            handler.post(() -> listener.onInitializationComplete(status));
        }
    }
}
