/*
 * Wraps an event for a message bus: an int id plus either a typed payload or a text message. Which
 * one is set depends on the constructor used, and the field that is not set stays null.
 */
package com.daldeto.taizhou.model.bean;

public class RxBusMessage<T> {
    private int msgId; //消息Id
    private T data;   //消息data
    private String msg; //消息

    public RxBusMessage(int msgId) {
        this.msgId = msgId;
    }

    public RxBusMessage(int msgId, T data) {
        this.msgId = msgId;
        this.data = data;
    }

    public RxBusMessage(int msgId, String msg) {
        this.msgId = msgId;
        this.msg = msg;
    }

    public int getMsgId() {
        return msgId;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
