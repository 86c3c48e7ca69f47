package app.ads.proxy;

/**
 * Why the user muted an ad.
 */
public interface MuteReason {
    /**
     * Sent as two-way calls, code 1 for the reason and 2 for the description.
     */
    String getReason();

    String getDescription();
}
