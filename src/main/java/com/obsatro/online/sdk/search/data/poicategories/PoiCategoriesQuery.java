/*
 * Describes a request for the POI category list that holds only an optional language until prepare
 * creates the native object and stores its handle. getNativeHandle and dispose reuse that stored
 * handle, so both depend on prepare having run first.
 */
package com.obsatro.online.sdk.search.data.poicategories;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class PoiCategoriesQuery extends BaseRequestQuery {

    private String language;

    @Override
    public String toString() {
        return "PoiCategoriesQuery(" +
                "language=" + language +
                ")";
    }

    public PoiCategoriesQuery(String language) {
        this.language = language;
    }

    @Override
    public long prepare() {
        nativeHandle = nativeConstruct();
        // The language is passed on only when non-null, so a query built with null creates a
        // native object with no language set.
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

    static native long nativeConstruct();
    static native void nativeWithLanguage(long nativeHandle, String language);

    @Override
    public void dispose(){
        nativeDestruct(nativeHandle);
    }

    static native void nativeDestruct(long nativeHandle);

}
