/*
 * Checks in Robolectric the parcels that AdManagerProxy and MuteReasonProxy send and read. Remote
 * is a local Binder playing the service side: it records the transaction code and flags, enforces
 * the interface token, reads one argument with a given function, and writes a reply after
 * writeNoException. Each test calls one proxy method and compares the code, flags, argument or
 * returned value. The last test checks that TransitionHost's listener points its controller back
 * at the target.
 */
package app.ads.proxy;

import static org.junit.Assert.*;

import android.animation.ObjectAnimator;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.dc;
import java.util.function.Consumer;
import java.util.function.Function;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdProxyTest {
    /**
     * Interface tokens that Remote enforces, so a proxy writing the wrong token fails with an
     * exception in enforceInterface.
     */
    static final String MGR = "com.google.android.gms.ads.internal.client.IAdManager";
    static final String VC = "com.google.android.gms.ads.internal.client.IVideoController";

    /** The remote service: checks token, reads arg, writes reply. */
    static class Remote extends Binder {
        final String desc; final Function<Parcel, Object> read; final Consumer<Parcel> write;
        /**
         * Both start at -1, so a call that never reaches the binder fails the code check.
         */
        int code = -1, flags = -1;
        Object arg;

        Remote(String d, Function<Parcel, Object> r, Consumer<Parcel> w) { desc = d; read = r; write = w; }

        @Override
        protected boolean onTransact(int c, Parcel data, Parcel reply, int f) {
            code = c; flags = f;
            data.enforceInterface(desc);
            // read is null when the test ignores the argument, and arg then stays null.
            arg = read == null ? null : read.apply(data);
            // reply may be null, in which case nothing is written back.
            if (reply != null) { reply.writeNoException(); if (write != null) write.accept(reply); }
            return true;
        }
    }

    static Remote mgr(Function<Parcel, Object> r, Consumer<Parcel> w) { return new Remote(MGR, r, w); }

    @Test
    public void oneWayCallsSendCodeTokenAndArgument() {
        // The argument is read as an int, so setMuted(true) must arrive as 1 and
        // setAppMuted(false) as 0.
        Remote r = mgr(Parcel::readInt, null);
        AdManagerProxy p = new AdManagerProxy(r);
        p.setMuted(true);
        assertEquals(22, r.code);
        assertEquals(IBinder.FLAG_ONEWAY, r.flags);
        assertEquals(1, r.arg);
        p.setAppMuted(false);
        assertEquals(34, r.code);
        assertEquals(0, r.arg);

        Remote l = mgr(Parcel::readStrongBinder, null);
        Binder listener = new Binder();
        // The lambda's asBinder returns listener, so the received binder must be that same object.
        new AdManagerProxy(l).setAdListener(() -> listener);
        assertEquals(7, l.code);
        assertSame(listener, l.arg);
    }

    @Test
    public void loadAdIsFalseOnlyForZero() {
        // The argument is read as an int followed by a string, so "1:x" means the proxy wrote 1
        // and then "x".
        Remote z = mgr(d -> d.readInt() + ":" + d.readString(), r -> r.writeInt(0));
        assertFalse(new AdManagerProxy(z).loadAd(new zzl("x")));
        assertEquals(4, z.code);
        assertEquals("1:x", z.arg);
        // Any nonzero reply, here 7, must give true.
        assertTrue(new AdManagerProxy(mgr(null, r -> r.writeInt(7))).loadAd(new zzl("x")));
    }

    @Test
    public void getAdSizeReadsParcelableOrNull() {
        // The reply carries a zzq of width 320 and height 50, which getAdSize must read back.
        Remote r = mgr(null, p -> dc.d(p, new zzq(320, 50)));
        zzq size = new AdManagerProxy(r).getAdSize();
        assertEquals(12, r.code);
        assertEquals(320, size.width);
        assertEquals(50, size.height);
        // A reply built from null must give null rather than an empty size.
        assertNull(new AdManagerProxy(mgr(null, p -> dc.d(p, null))).getAdSize());
    }

    @Test
    public void getVideoControllerNullLocalOrProxy() {
        // A null binder in the reply must give a null controller.
        Remote r = mgr(null, p -> p.writeStrongBinder(null));
        assertNull(new AdManagerProxy(r).getVideoController());
        assertEquals(26, r.code);

        Binder lb = new Binder();
        VideoController local = () -> lb;
        // attachInterface makes this binder's local interface for VC the local controller, so the
        // proxy must return that object as it is rather than wrap it.
        lb.attachInterface(local, VC);
        assertSame(local, new AdManagerProxy(mgr(null, p -> p.writeStrongBinder(lb))).getVideoController());

        Binder plain = new Binder();
        // A binder with no local interface must come back as a VideoControllerProxy over the same
        // binder.
        VideoController vc = new AdManagerProxy(mgr(null, p -> p.writeStrongBinder(plain))).getVideoController();
        assertTrue(vc instanceof VideoControllerProxy);
        assertSame(plain, vc.asBinder());
    }

    @Test
    public void getAdWrapperWrapsReturnedBinder() {
        Binder b = new Binder();
        Remote r = mgr(null, p -> p.writeStrongBinder(b));
        assertSame(b, new AdManagerProxy(r).getAdWrapper().asBinder());
        assertEquals(1, r.code);
    }

    @Test
    public void muteReasonGettersSendCodesAndReturnStrings() {
        Remote r = new Remote("com.google.android.gms.ads.internal.client.IMuteThisAdReason", null,
                p -> p.writeString("text"));
        MuteReasonProxy p = new MuteReasonProxy(r);
        assertEquals("text", p.getReason());
        assertEquals(1, r.code);
        // Flags 0 means these calls wait for a reply, unlike the one-way setMuted.
        assertEquals(0, r.flags);
        assertEquals("text", p.getDescription());
        assertEquals(2, r.code);
    }

    @Test
    public void transitionListenerPointsControllerBackAtTarget() {
        Object target = new Object(), other = new Object();
        ObjectAnimator controller = new ObjectAnimator();
        TransitionListener listener = new TransitionHost(target, controller).getTransitionListener();
        // The target is moved away before each callback, so the assertion shows that the listener
        // itself restored it.
        controller.setTarget(other);
        listener.onTransitionStart(new events.TransitionEvent());
        assertSame(target, controller.getTarget());
        controller.setTarget(other);
        listener.onTransitionEnd();
        assertSame(target, controller.getTarget());
    }
}
