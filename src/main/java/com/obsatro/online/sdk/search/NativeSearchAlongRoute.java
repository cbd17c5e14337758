/*
 * Binds NativeService to native search along a route, returning AlongRouteSearchResponse for
 * AlongRouteSearchQuery. Each overridden hook only delegates to a static native method with the
 * same arguments. The long handle from construct is the link between calls, since cancel,
 * destruct, requestSync and initializeAnalytics all receive it first.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

public class NativeSearchAlongRoute extends NativeService<AlongRouteSearchResponse, AlongRouteSearchQuery> {

    static {
        // Performed once during class initialization, before any of the static native methods
        // below can run.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Supplies the builder that Lombok generates from the constructor, with setters for all six
     * parameters.
     */
    public static NativeSearchAlongRouteBuilder builder() {
        return new NativeSearchAlongRoute.NativeSearchAlongRouteBuilder();
    }

    @lombok.Builder
    public NativeSearchAlongRoute(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        // Takes only server, apiVersion and apiKey; sdkVersion and the two application client
        // values appear instead in initializeAnalytics.
        return nativeConstruct(server, apiVersion, apiKey);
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
    protected AlongRouteSearchResponse requestSync(long handler, long query) {
        return nativeRequestSync(handler, query);
    }

    @Override
    protected void initializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handler, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handler);

    static native void nativeDestruct(long handler);

    static native AlongRouteSearchResponse nativeRequestSync(long handler, long messageHandler);

    static native void nativeInitializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer);
}
