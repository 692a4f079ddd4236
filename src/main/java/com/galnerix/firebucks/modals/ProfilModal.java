package com.galnerix.firebucks.modals;

/**
 * A user profile answer: the approval value of getguncel, the balance of qprofil and the
 * seconds left of givs. Gson fills it from the server's JSON.
 */
public class ProfilModal {

    private String approved;
    private String golds;
    private String z;

    public String getApproved() {
        return approved;
    }

    public String getGolds() {
        return golds;
    }

    public String getZ() {
        return z;
    }
}
