/*
 * A location group: its id, name and address, read through getters only.
 */
package com.daldeto.taizhou.model.bean;

public class LocBean {
    private int groupid;
    private String groupname;
    private String address;

    public int getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getAddress() {
        return address;
    }
}
