/*
 * Wraps a POI details request for one id; prepare creates the native object from that id and
 * stores its handle, which getNativeHandle returns and dispose releases.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class PoiDetailsQuery extends BaseRequestQuery {
    private String id;

    @Override
    public String toString() {
        return "PoiDetailsQuery(" +
                "id=" + id +
                ")";
    }

    public PoiDetailsQuery(String id) {
        this.id = id;
    }

    @Override
    public long prepare() {
        nativeHandle = nativeConstruct(id);
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * Stays 0 until prepare runs, so if they are called before prepare, getNativeHandle returns 0
     * and dispose passes 0 to nativeDestruct.
     */
    private long nativeHandle = 0;

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    static native long nativeConstruct(String id);

    @Override
    public void dispose(){
        nativeDestruct(nativeHandle);
    }

    static native void nativeDestruct(long nativeHandle);

}
