package com.library.http;

/**
 * The server's answer envelope: a status code, a message and the payload. Only
 * {@link #SUCCESS} means the payload is valid.
 */
public class JsonResult<T> {

    public static final int SUCCESS = 200;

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

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
