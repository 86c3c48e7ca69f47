/*
 * Serializable holder of an operator's provisioning: mode flags, a DID authentication type, lists
 * of countries, access numbers, languages and language ids, and a default access number and
 * language.
 */
package com.elvalio.itelmobiledialer.signalling;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The operator's provisioning data, cached in the file STUN_INFO_<op_code>[_<slot>].
 */
public class StunInfo implements Serializable {
    /**
     * Changing this makes previously cached files fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public boolean VOIP;
    public boolean AUTO_PROVISION;
    public boolean CALLTHROUGH;
    public int DID_AUTHENTICATION_TYPE;
    public ArrayList<String> country = new ArrayList<>();
    public ArrayList<String> accessNumbers = new ArrayList<>();
    public ArrayList<String> language = new ArrayList<>();
    public ArrayList<String> languageId = new ArrayList<>();
    public String defaultAccessNumber = "";
    public String defaultLanguage = "";
}
