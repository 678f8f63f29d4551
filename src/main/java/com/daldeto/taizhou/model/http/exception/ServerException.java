package com.daldeto.taizhou.model.http.exception;

/**
 * A reply the server refused, with its message and state.
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
