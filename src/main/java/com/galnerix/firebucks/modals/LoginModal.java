package com.galnerix.firebucks.modals;

/**
 * The answer of login.php. Gson fills it from the server's JSON.
 */
public class LoginModal {

    private String status;

    public String getStatus() {
        return status;
    }
}
