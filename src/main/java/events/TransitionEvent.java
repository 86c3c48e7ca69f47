package events;

/**
 * A transition that starts.
 */
public class TransitionEvent {
}
