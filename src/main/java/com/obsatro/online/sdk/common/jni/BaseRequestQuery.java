package com.obsatro.online.sdk.common.jni;

/**
 * A query that is built into a native object before it is sent, and freed after.
 */
public abstract class BaseRequestQuery {

    /**
     * Builds the native query and returns its handle.
     */
    public abstract long prepare();

    public abstract long getNativeHandle();

    /**
     * Frees the native query.
     */
    public abstract void dispose();
}
