package com.rallalio.mylibrary.net;

/**
 * The server's reply wrapper; code 200 is success, otherwise msg says what failed.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data, even with code 200.
     */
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
