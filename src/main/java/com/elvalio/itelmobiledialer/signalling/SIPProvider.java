package com.elvalio.itelmobiledialer.signalling;

/**
 * The SIP provider's state that the screens read and set.
 */
public class SIPProvider {
    private static final SIPProvider instance = new SIPProvider();

    public static boolean registered;
    public static boolean started;

    /** Set by the operator's provisioning; empty until then. */
    public String billingUrl = "";
    /**
     * Gains start at 1; the call screen's bars show gain minus one.
     */
    public int orgVoiceGain = 1;
    public int terVoiceGain = 1;

    public static SIPProvider getInstance() {
        return instance;
    }

    /**
     * Drops the operator's state; whether the provider has started stays as it is.
     */
    public void reset() {
        // registered is static, so this clears it for the whole process.
        registered = false;
        billingUrl = "";
    }
}
