package com.branelin.kaitu.model;

/**
 * The server's envelope around every answer: code 0 is success, msg explains, data is the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
