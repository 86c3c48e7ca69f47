package wrapper;

import android.os.IBinder;
import android.os.IInterface;

/**
 * An object that the ads SDK passes by its binder.
 */
public class ObjectWrapper implements IInterface {
    private final IBinder binder;

    public ObjectWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        // The binder is returned as given, null included.
        return binder;
    }
}
