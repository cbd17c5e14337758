/*
 * Connects NativeService to native point-of-interest detail lookup, returning PoiDetailsResponse
 * for PoiDetailsQuery. The five overridden hooks each forward straight to a static native
 * counterpart with identical arguments. The long handle returned from construct is the common
 * value that cancel, destruct, requestSync and initializeAnalytics later receive.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsQuery;
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsResponse;

public class NativePoiDetails extends NativeService<PoiDetailsResponse, PoiDetailsQuery> {

    static {
        // Because this sits in a static initializer, the library request precedes the first use of
        // any native method here.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Creates the Lombok-generated builder matching the constructor's six parameters.
     */
    public static NativePoiDetailsBuilder builder() {
        return new NativePoiDetails.NativePoiDetailsBuilder();
    }

    @lombok.Builder
    public NativePoiDetails(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return NativePoiDetails.nativeConstruct(server, apiVersion, apiKey);
    }

    @Override
    protected void cancel(long handler) {
        nativeCancel(handler);
    }

    @Override
    protected void destruct(long handler) {
        nativeDestruct(handler);
    }

    @Override
    protected PoiDetailsResponse requestSync(long handler, long query) {
        return NativePoiDetails.nativeRequestSync(handler, query);
    }

    @Override
    protected void initializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer) {
        // Takes the handle plus sdkVersion, applicationClientId and applicationClientVer, the
        // three constructor values not passed to construct.
        nativeInitializeAnalytics(handler, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handler);

    static native void nativeDestruct(long handler);

    static native PoiDetailsResponse nativeRequestSync(long handler, long messageHandler);

    static native void nativeInitializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer);
}
