package com.daldeto.taizhou.model.http.exception;

/**
 * What every failed request becomes: one of ErrorType's codes, or the server's, with a message
 * to show.
 */
public class ApiException extends Exception {
    private final int code;
    private final String meg;

    public ApiException(Throwable cause, int code, String meg) {
        super(meg, cause);
        this.code = code;
        this.meg = meg;
    }

    public int getCode() {
        return code;
    }

    public String getMeg() {
        return meg;
    }
}
