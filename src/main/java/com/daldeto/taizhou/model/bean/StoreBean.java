/*
 * A store entry: its id, name, logo and address, read through getters, with no setters.
 */
package com.daldeto.taizhou.model.bean;

public class StoreBean {
    private int id;
    private String name;
    private String logo;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }
}
