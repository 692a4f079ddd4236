package com.galnerix.firebucks.modals;

/**
 * An item of a shop product. Gson fills it from the server's JSON.
 */
public class ShopListModal {

    private String id;
    private String prod_id;
    private String li_name;
    private String price;
    private String li_stock;
    private String typo;

    public String getId() {
        return id;
    }

    public String getProdId() {
        return prod_id;
    }

    public String getLiName() {
        return li_name;
    }

    public String getPrice() {
        return price;
    }

    public String getLiStock() {
        return li_stock;
    }

    public String getTypo() {
        return typo;
    }
}
