package com.library.activity;

/**
 * An app event sent over EventBus: a code and an optional payload.
 */
public class EventCenter {

    private final int code;
    private final Object data;

    public EventCenter(int code) {
        this(code, null);
    }

    public EventCenter(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
