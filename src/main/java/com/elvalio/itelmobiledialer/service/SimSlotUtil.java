package com.elvalio.itelmobiledialer.service;

import android.telephony.SubscriptionInfo;

public final class SimSlotUtil {
    /**
     * The SIM's slot index, 0 when there is no SIM.
     */
    public static int toIndex(SubscriptionInfo sim) {
        // No SIM and the first slot both give 0.
        return sim == null ? 0 : sim.getSimSlotIndex();
    }
}
