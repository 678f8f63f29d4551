/*
 * Existing ApiExceptions pass through unchanged, and a ServerException keeps its own code and
 * message. Every other error gets a code and a fixed message chosen by its class.
 */
package com.daldeto.taizhou.model.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into an ApiException with ErrorType's codes.
 */
public class ExceptionEngine {

    public static ApiException handlException(Throwable e) {
        // The checks run in order. MalformedJsonException is an IOException, so the parse check
        // has to come before the IOException branch, or malformed JSON would be reported as a
        // connection failure.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            return new ApiException(e, ((ServerException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            return new ApiException(e, ErrorType.HTTP_ERROR, "网络请求错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException) {
            return new ApiException(e, ErrorType.PARSE_ERROR, "数据解析错误");
        } else if (e instanceof IOException) {
            return new ApiException(e, ErrorType.NETWORD_ERROR, "网络连接失败");
        }
        // Anything else, including other runtime exceptions, becomes UNKNOWN.
        return new ApiException(e, ErrorType.UNKNOWN, "未知错误");
    }
}
