/*
 * Adapts NativeService to native place-by-id lookup, producing PlaceByIdResponse results for
 * PlaceByIdQuery requests. Every overridden hook is a thin pass-through to a matching static
 * native method. The long handle from construct ties the later calls together: cancel, destruct,
 * requestSync and initializeAnalytics each take it as their first argument.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.placebyid.PlaceByIdQuery;
import com.obsatro.online.sdk.search.data.placebyid.PlaceByIdResponse;

public class NativePlaceById extends NativeService<PlaceByIdResponse, PlaceByIdQuery> {

    static {
        // Class initialization triggers this load, so it happens before any of the static native
        // methods can be invoked.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Hands out the Lombok-generated builder, whose fields are the six values the constructor
     * passes to NativeService.
     */
    public static NativePlaceByIdBuilder builder() {
        return new NativePlaceById.NativePlaceByIdBuilder();
    }

    @lombok.Builder
    public NativePlaceById(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        // Receives only server, apiVersion and apiKey; the other three constructor values match
        // the parameters of initializeAnalytics.
        return NativePlaceById.nativeConstruct(server, apiVersion, apiKey);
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
    protected PlaceByIdResponse requestSync(long handler, long query) {
        return NativePlaceById.nativeRequestSync(handler, query);
    }

    @Override
    protected void initializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handler, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handler);

    static native void nativeDestruct(long handler);

    static native PlaceByIdResponse nativeRequestSync(long handler, long messageHandler);

    static native void nativeInitializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer);
}
