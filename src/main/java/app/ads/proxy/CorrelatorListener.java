package app.ads.proxy;

import android.os.IInterface;

/**
 * A callback object that the ads SDK hands in; only its binder travels.
 */
public interface CorrelatorListener extends IInterface {
}
