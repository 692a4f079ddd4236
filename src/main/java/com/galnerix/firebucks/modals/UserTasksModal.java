package com.galnerix.firebucks.modals;

/**
 * A task entry of a user; tarih is the server's time of the answer. Gson fills it from the server's JSON.
 */
public class UserTasksModal {

    private String from;
    private String golds;
    private String time;
    private String tarih;

    public String getFrom() {
        return from;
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
