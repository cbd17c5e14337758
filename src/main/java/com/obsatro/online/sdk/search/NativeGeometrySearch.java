/*
 * Binds the abstract hooks of NativeService to geometry-search code in a native library, typed
 * with GeometrySearchResponse as the result and GeometrySearchQuery as the query. Each protected
 * hook passes its arguments unchanged to a static native method of the same role. The long handle
 * returned by construct is the value later given to cancel, destruct, requestSync and
 * initializeAnalytics.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

public class NativeGeometrySearch extends NativeService<GeometrySearchResponse, GeometrySearchQuery> {

    static {
        // Runs once when the class is initialized, so the library is requested before any static
        // native method below can be reached.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Returns the builder that Lombok generates from the annotated constructor; its setters mirror
     * the six constructor parameters.
     */
    public static NativeGeometrySearchBuilder builder() {
        return new NativeGeometrySearch.NativeGeometrySearchBuilder();
    }

    @lombok.Builder
    public NativeGeometrySearch(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return NativeGeometrySearch.nativeConstruct(server, apiVersion, apiKey);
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
    protected GeometrySearchResponse requestSync(long handler, long query) {
        // The query arrives as a long value, not as a GeometrySearchQuery object, and is forwarded
        // as the native method's second argument.
        return NativeGeometrySearch.nativeRequestSync(handler, query);
    }

    @Override
    protected void initializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handler, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handler);

    static native void nativeDestruct(long handler);

    static native GeometrySearchResponse nativeRequestSync(long handler, long messageHandler);

    static native void nativeInitializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer);
}
