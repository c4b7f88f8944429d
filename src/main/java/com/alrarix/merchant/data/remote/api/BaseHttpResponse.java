package com.alrarix.merchant.data.remote.api;

/**
 * Reply envelope of every call: code 200 is success, info a readable message, data the payload.
 */
public class BaseHttpResponse<T> {

    private int code;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
