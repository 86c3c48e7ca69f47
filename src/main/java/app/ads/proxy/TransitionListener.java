package app.ads.proxy;

import events.TransitionEvent;

/**
 * The base transition listener; it does nothing by itself.
 */
class TransitionListener {
    /**
     * Both hooks do nothing here, so a subclass may override either one alone.
     */
    public void onTransitionStart(TransitionEvent event) {
    }

    public void onTransitionEnd() {
    }
}
