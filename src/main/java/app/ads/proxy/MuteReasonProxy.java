/*
 * Proxy for a remote mute reason: getReason and getDescription each send an argument-free call
 * (codes 1 and 2) and return the one string read from the reply.
 */
package app.ads.proxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bc;

public final class MuteReasonProxy extends bc implements MuteReason {
    MuteReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getReason() {
        Parcel reply = X(1, E());
        // The string is copied out before recycle releases the reply.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getDescription() {
        Parcel reply = X(2, E());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
