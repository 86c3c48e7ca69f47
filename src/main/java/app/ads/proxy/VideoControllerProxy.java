package app.ads.proxy;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bc;

/**
 * Binder proxy for a video controller that lives in another process.
 */
final class VideoControllerProxy extends bc implements VideoController {
    VideoControllerProxy(IBinder iBinder) {
        // This descriptor must equal the one the remote side enforces on each transaction.
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController");
    }
}
