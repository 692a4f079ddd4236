/*
 * Holds one recent-purchase row. Gson fills the private fields by their JSON names, so user_id,
 * total_f, total_g and user_time keep the server's snake case, and only some getters rename them.
 * Every value, counts and amounts included, stays a String, and callers parse it as needed.
 */
package com.galnerix.firebucks.modals;

/**
 * A recent purchase with its buyer's profile; tarih is the server's time of the answer. Gson fills it from the server's JSON.
 */
public class LastBuysModal {

    private String username;
    private String name;
    private String status;
    private String url;
    private String refs;
    private String golds;
    /**
     * Gson matches the JSON key by the field name, so renaming the field would leave it null.
     */
    private String user_id;
    private String total_f;
    private String total_g;
    private String user_time;
    private String time;
    private String tarih;

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getRefs() {
        return refs;
    }

    public String getGolds() {
        return golds;
    }

    public String getUserId() {
        return user_id;
    }

    public String getTotal_f() {
        return total_f;
    }

    public String getTotal_g() {
        return total_g;
    }

    public String getUserTime() {
        return user_time;
    }

    public String getTime() {
        return time;
    }

    public String getTarih() {
        return tarih;
    }
}
