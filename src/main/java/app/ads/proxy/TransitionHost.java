package app.ads.proxy;

import android.animation.ObjectAnimator;

/**
 * Holds the current target and the controller that animates it, and hands out the listener that
 * keeps the controller on that target.
 */
final class TransitionHost {
    private final Object target;
    private final ObjectAnimator controller;

    TransitionHost(Object target, ObjectAnimator controller) {
        this.target = target;
        this.controller = controller;
    }

    /**
     * Static accessor that reads the controller of the host passed in.
     */
    static ObjectAnimator getController(TransitionHost host) {
        return host.controller;
    }

    Object getTarget() {
        return target;
    }

    /**
     * Each call returns a new adapter bound to this host, which sets the controller's target back
     * to this target on start and end.
     */
    TransitionListener getTransitionListener() {
        return new TransitionListenerAdapter(this);
    }
}
