package com.galnerix.firebucks.modals;

/**
 * A ranked user with the gold earned in the period. Gson fills it from the server's JSON.
 */
public class TopModal {

    private String username;
    private String url;
    private String golds;

    public String getUsername() {
        return username;
    }

    public String getUrl() {
        return url;
    }

    public String getGolds() {
        return golds;
    }
}
