/*
 * Describes a place-by-ID request whose Java fields become native state only when prepare runs.
 * prepare builds the native object and stores its handle, getNativeHandle returns that handle and
 * dispose releases it, so prepare must come first.
 */
package com.obsatro.online.sdk.search.data.placebyid;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class PlaceByIdQuery extends BaseRequestQuery {

    private String placeId;
    private String language;

    @Override
    public String toString() {
        return "PlaceByIdQuery(" +
                "placeId=" + placeId +
                ", language=" + language +
                ")";
    }

    public PlaceByIdQuery(String placeId, String language) {
        this.placeId = placeId;
        this.language = language;
    }

    @Override
    public long prepare() {
        // The handle must be stored here because getNativeHandle and dispose both act on this
        // field; before prepare runs it is 0.
        nativeHandle = nativeConstruct(placeId);
        // A null language skips the native call entirely.
        if(language != null) {
            nativeWithLanguage(nativeHandle, language);
        }
        
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    private long nativeHandle = 0;

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    static native long nativeConstruct(String placeId);
    static native void nativeWithLanguage(long nativeHandle, String language);

    @Override
    public void dispose(){
        nativeDestruct(nativeHandle);
    }

    static native void nativeDestruct(long nativeHandle);

}
