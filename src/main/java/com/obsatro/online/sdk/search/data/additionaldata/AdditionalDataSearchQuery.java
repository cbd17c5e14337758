/*
 * Holds the two optional settings of an additional-data request and copies them into a native
 * query object when prepare() runs. Settings left null are skipped. The native handle is 0 until
 * prepare() and is released by dispose().
 */
package com.obsatro.online.sdk.search.data.additionaldata;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource;

public class AdditionalDataSearchQuery extends BaseRequestQuery{

    static {
        // Runs at class initialisation, so the native library is loaded before any native method
        // below can be called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Stays 0 until prepare(). Calling dispose() before prepare() passes 0 to the native
     * destructor.
     */
    private long nativeHandle = 0;

    private GeometryDataSource geometryDataSource;
    private Integer geometriesZoom;

    @Override
    public String toString() {
        return "AdditionalDataSearchQuery(" +
                "geometryDataSource=" + this.geometryDataSource +
                ", geometriesZoom=" + this.geometriesZoom +
                ")";
    }

    public AdditionalDataSearchQuery(GeometryDataSource geometryDataSource,
                                     Integer geometriesZoom) {
        this.geometryDataSource = geometryDataSource;
        this.geometriesZoom = geometriesZoom;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        // Only the native object is freed. The Java fields stay set, so prepare() can build a
        // fresh object from them.
        nativeDestruct(nativeHandle);
    }

    @Override
    public long prepare() {
        // Each call constructs a new native object and replaces the stored handle, so dispose()
        // releases only the most recent one.
        nativeHandle = nativeConstruct();
        if (geometryDataSource != null) {
            // The data source crosses into native code as its id string.
            nativeWithGeometryDataSource(nativeHandle, geometryDataSource.getId());
        }
        if (geometriesZoom != null) {
            // Unboxed to int here, which is only safe because of the null check.
            nativeWithGeometriesZoom(nativeHandle, geometriesZoom);
        }

        return nativeHandle;
    }

    private static native long nativeConstruct();
    private static native void nativeWithGeometryDataSource(long nativeHandle, String geometryDataSourceId);
    private static native void nativeWithGeometriesZoom(long nativeHandle, int zoom);
    private static native void nativeDestruct(long nativeHandle);
}
