package com.galnerix.firebucks.modals;

/**
 * The answer of a purchase: status "false" with an error code, or success. Gson fills it from the server's JSON.
 */
public class ShopBuyModal {

    private String status;
    private String error;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
