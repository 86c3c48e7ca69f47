/*
 * At both the start and the end of a transition, copies the owner's current target into the
 * owner's controller, then runs the base listener behaviour.
 */
package app.ads.proxy;

import events.TransitionEvent;

final class TransitionListenerAdapter extends TransitionListener {
    final TransitionHost owner;

    TransitionListenerAdapter(TransitionHost transitionHost) {
        this.owner = transitionHost;
    }

    @Override
    public final void onTransitionEnd() {
        TransitionHost.getController(this.owner).setTarget(this.owner.getTarget());
        super.onTransitionEnd();
    }

    @Override
    public final void onTransitionStart(TransitionEvent event) {
        // Runs before the base call, so the controller already holds the target by then.
        TransitionHost.getController(this.owner).setTarget(this.owner.getTarget());
        super.onTransitionStart(event);
    }
}
