/*
 * Envelope with an integer code, a message and data typed as Object, which callers must convert
 * themselves.
 */
package com.pellemex.futurehotelmerchant.bean;

/**
 * 通用应答：code、message、data
 */
public class ResponseResult {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
