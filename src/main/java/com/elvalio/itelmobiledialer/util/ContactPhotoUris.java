package com.elvalio.itelmobiledialer.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The photo URIs of numbers that the phone's contacts do not have, by number; the part of the app
 * that fills it is not here.
 */
public class ContactPhotoUris {
    /**
     * A plain HashMap with no locking, so fill and read it on one thread.
     */
    public static final Map<String, String> byNumber = new HashMap<>();
}
