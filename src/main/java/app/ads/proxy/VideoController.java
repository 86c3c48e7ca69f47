package app.ads.proxy;

import android.os.IInterface;

/**
 * The ad's video controller, local or behind a VideoControllerProxy.
 */
public interface VideoController extends IInterface {
}
