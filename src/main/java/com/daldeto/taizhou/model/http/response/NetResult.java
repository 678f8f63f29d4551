package com.daldeto.taizhou.model.http.response;

/**
 * The shop API's reply: state 200 means success, msg is the server's message and parma the data.
 */
public class NetResult<T> {
    private int state;
    private String msg;
    private T parma;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getParma() {
        return parma;
    }
}
