package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;

/**
 * A copyrights request; it is built into a native object only when prepare() runs.
 */
public class CopyrightsQuery extends BaseRequestQuery {

    private long nativeHandle = 0;

    @Override
    public long prepare() {
        nativeHandle = nativeConstruct();
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeHandle);
}
