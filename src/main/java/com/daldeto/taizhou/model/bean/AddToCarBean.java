package com.daldeto.taizhou.model.bean;

/**
 * The cart's reply: status 1 is added, anything else refused with msg.
 */
public class AddToCarBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
