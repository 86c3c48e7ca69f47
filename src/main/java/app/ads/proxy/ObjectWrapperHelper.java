package app.ads.proxy;

import android.os.IBinder;
import android.os.Parcel;

final class ObjectWrapperHelper {
    /**
     * Reads the wrapped object's binder from the reply and recycles the reply; null for none.
     */
    static wrapper.ObjectWrapper fromParcel(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled here, so callers must not read it afterwards.
        reply.recycle();
        return binder == null ? null : new wrapper.ObjectWrapper(binder);
    }
}
