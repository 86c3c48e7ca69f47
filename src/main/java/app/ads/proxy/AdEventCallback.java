/*
 * Callback contract extending IInterface, with one argument-free method signalling an ad event.
 */
package app.ads.proxy;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {

    public void notifyEvent();
}
