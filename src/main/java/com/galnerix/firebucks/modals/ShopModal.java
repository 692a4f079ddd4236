/*
 * Holds one shop product as Gson parses it from the server's JSON. Fields keep the JSON key names,
 * such as prod_id, and every value arrives as a String behind a read-only getter.
 */
package com.galnerix.firebucks.modals;

/**
 * A shop product. Gson fills it from the server's JSON.
 */
public class ShopModal {

    private String prod_id;
    private String prod_name;
    private String prod_img;
    private String dex;
    private String prod_use;
    private String info;

    public String getProdId() {
        return prod_id;
    }

    public String getProdName() {
        return prod_name;
    }

    public String getProdImg() {
        return prod_img;
    }

    public String getDex() {
        return dex;
    }

    public String getProdUse() {
        return prod_use;
    }

    public String getInfo() {
        return info;
    }
}
