package com.galnerix.firebucks.modals;

/**
 * An earning of the signed-in user; tarih is the server's time of the answer. Gson fills it from the server's JSON.
 */
public class LastEarnModal {

    private String uniqid;
    private String golds;
    private String time;
    private String tarih;

    public String getUniqid() {
        return uniqid;
    }

    public String getGolds() {
        return golds;
    }

    public String getTime() {
        return time;
    }

    public String getTarih() {
        return tarih;
    }
}
