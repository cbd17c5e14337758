package com.obsatro.online.sdk.common.service;

import java.io.Serializable;

/**
 * Base of every service response; error is set when the request failed.
 */
public class ServiceBaseResponse implements Serializable {

    protected ResponseStatus error;

    public ServiceBaseResponse() {
    }

    ResponseStatus getError() {
        return error;
    }
}
