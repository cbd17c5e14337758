package com.obsatro.online.sdk.common.service;

import java.io.Serializable;

/**
 * The error status of a failed service request, filled in by the native engine.
 */
public class ResponseStatus implements Serializable {

    protected int code;
    protected String message;

    @Override
    public String toString() {
        return "ResponseStatus(code=" + code + ", message=" + message + ")";
    }
}
