/*
 * Integer codes for request outcomes: 200 means success, and the 1000 to 1003 values classify
 * unknown, parsing, network and HTTP failures.
 */
package com.daldeto.taizhou.model.http.exception;

public interface ErrorType {

    /**
     * 请求成功
     */
    int SUCCESS = 200;
    /**
     * 未知错误
     */
    int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    int NETWORD_ERROR = 1002;
    /**
     * 协议出错
     */
    int HTTP_ERROR = 1003;
}
