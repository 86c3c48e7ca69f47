/*
 * Client-side stub for a remote ad manager whose interface descriptor is passed to the superclass.
 * Each method writes its arguments into the parcel from E, in the order the remote side reads
 * them, and hands it with a per-method integer code either to e0, when no result comes back, or to
 * X, whose reply parcel is then read. Methods with replies extract the value, recycle the reply
 * and only then return. getVideoController also turns a returned binder into a usable
 * VideoController.
 */
package app.ads.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzfg;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.bc;
import com.google.android.gms.internal.ads.dc;

/**
 * Binder proxy for the remote ad manager: each call parcels its arguments and sends them
 * with a fixed transaction code.
 */
public final class AdManagerProxy extends bc implements AdManager {
    @Override
    public final void setMuted(boolean muted) {
        Parcel data = E();
        // Booleans travel as an int: true becomes 1, false becomes 0.
        data.writeInt(muted ? 1 : 0);
        e0(22, data);
    }

    @Override
    public final void setAppMuted(boolean muted) {
        Parcel data = E();
        data.writeInt(muted ? 1 : 0);
        // Same encoding as setMuted; only the transaction code (34 rather than 22) differs.
        e0(34, data);
    }


    @Override
    public final boolean loadAd(zzl request) {
        Parcel data = E();
        dc.d(data, request);
        Parcel reply = X(4, data);
        // Any nonzero reply counts as success, for example 2 gives true; only 0 gives false.
        boolean result = true;
        if (reply.readInt() == 0) {
            result = false;
        }
        // The result is read before recycling, because a recycled parcel may be reused.
        reply.recycle();
        return result;
    }

    /**
     * Package-private, so proxies are built only inside app.ads.proxy, from a binder for the named
     * remote interface.
     */
    AdManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public final void setAppEventListener(wrapper.ObjectWrapper objectWrapper) {
        Parcel data = E();
        dc.f(data, objectWrapper);
        e0(44, data);
    }

    @Override
    public final void pause() {
        // No arguments are written, so the parcel from E is sent as is; resume and destroy follow
        // the same pattern.
        e0(2, E());
    }

    @Override
    public final void setAdSize(zzq adSize) {
        Parcel data = E();
        dc.d(data, adSize);
        e0(13, data);
    }

    @Override
    public final void setAdListener(AdListener adListener) {
        Parcel data = E();
        dc.f(data, adListener);
        e0(7, data);
    }

    @Override
    public final void setOnCustomRenderListener(AppEventListener appEventListener) {
        Parcel data = E();
        dc.f(data, appEventListener);
        e0(20, data);
    }

    @Override
    public final void setVideoOptions(zzfg videoOptions) {
        Parcel data = E();
        dc.d(data, videoOptions);
        e0(29, data);
    }

    @Override
    public final zzq getAdSize() {
        Parcel reply = X(12, E());
        // The reply is parsed through zzq.CREATOR before it is recycled.
        zzq adSize = (zzq) dc.a(reply, zzq.CREATOR);
        reply.recycle();
        return adSize;
    }

    @Override
    public final void setCorrelator(CorrelatorListener correlatorListener) {
        Parcel data = E();
        dc.f(data, correlatorListener);
        e0(45, data);
    }

    @Override
    public final wrapper.ObjectWrapper getAdWrapper() {
        return ObjectWrapperHelper.fromParcel(X(1, E()));
    }

    @Override
    public final VideoController getVideoController() {
        VideoController videoController;
        Parcel reply = X(26, E());
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply yields a null controller, so callers must handle null.
        if (readStrongBinder == null) {
            videoController = null;
        } else {
            // Use the local implementation when the binder lives in this process.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            if (queryLocalInterface instanceof VideoController) {
                videoController = (VideoController) queryLocalInterface;
            } else {
                // For a binder from another process, calls are wrapped so each one goes through
                // VideoControllerProxy.
                videoController = new VideoControllerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return videoController;
    }

    @Override
    public final void loadAdWithCallback(zzl request, AdLoadCallback adLoadCallback) {
        Parcel data = E();
        dc.d(data, request);
        dc.f(data, adLoadCallback);
        // The request is written before the callback; swapping them would desynchronise the remote
        // reader.
        e0(43, data);
    }

    @Override
    public final void setOnPaidEventListener(PaidEventListener paidEventListener) {
        Parcel data = E();
        dc.f(data, paidEventListener);
        e0(42, data);
    }

    @Override
    public final void setFullScreenCallback(FullScreenCallback fullScreenCallback) {
        Parcel data = E();
        dc.f(data, fullScreenCallback);
        e0(8, data);
    }

    @Override
    public final void resume() {
        e0(6, E());
    }

    @Override
    public final void destroy() {
        e0(5, E());
    }


}
