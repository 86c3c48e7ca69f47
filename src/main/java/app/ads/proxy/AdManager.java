/*
 * Declares the remote ad manager's operations. Callback objects are passed by their binders, and
 * requests and sizes are passed as zzl and zzq. AdProxyTest checks the transaction codes that
 * several of these calls send.
 */
package app.ads.proxy;

import com.google.android.gms.ads.internal.client.zzfg;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

/**
 * The remote ad manager's calls, as AdManagerProxy sends them.
 */
public interface AdManager {
    /**
     * AdProxyTest expects transaction 22, sent one-way, with the flag written as an int: 1 for
     * true, 0 for false.
     */
    void setMuted(boolean muted);

    void setAppMuted(boolean muted);

    /**
     * AdProxyTest expects false only when the reply's int is 0; any other value is true.
     */
    boolean loadAd(zzl request);

    void setAppEventListener(wrapper.ObjectWrapper objectWrapper);

    void pause();

    void setAdSize(zzq adSize);

    void setAdListener(AdListener adListener);

    void setOnCustomRenderListener(AppEventListener appEventListener);

    void setVideoOptions(zzfg videoOptions);

    zzq getAdSize();

    void setCorrelator(CorrelatorListener correlatorListener);

    wrapper.ObjectWrapper getAdWrapper();

    VideoController getVideoController();

    void loadAdWithCallback(zzl request, AdLoadCallback adLoadCallback);

    void setOnPaidEventListener(PaidEventListener paidEventListener);

    void setFullScreenCallback(FullScreenCallback fullScreenCallback);

    void resume();

    void destroy();
}
