/*
 * Connects NativeService to native reverse-geocoding, with ReverseGeocoderSearchResponse as the
 * result type and ReverseGeocoderSearchQuery as the query type. Each hook forwards its arguments
 * unchanged to the static native method of the same role. The long handle produced by construct is
 * the value that cancel, destruct, requestSync and initializeAnalytics take afterwards.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

public class NativeReverseGeocoder extends NativeService<ReverseGeocoderSearchResponse, ReverseGeocoderSearchQuery> {

    static {
        // Runs at class initialization, so the library request comes before any native method in
        // this class is called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Returns the Lombok-generated builder for the annotated constructor; its setters correspond
     * to the six parameters.
     */
    public static NativeReverseGeocoderBuilder builder() {
        return new NativeReverseGeocoder.NativeReverseGeocoderBuilder();
    }

    @lombok.Builder
    public NativeReverseGeocoder(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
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
    protected ReverseGeocoderSearchResponse requestSync(long handler, long query) {
        // The query is a long value rather than a ReverseGeocoderSearchQuery instance and is
        // forwarded unchanged as the second native argument.
        return nativeRequestSync(handler, query);
    }

    @Override
    protected void initializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handler, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handler);

    static native void nativeDestruct(long handler);

    static native ReverseGeocoderSearchResponse nativeRequestSync(long handler, long messageHandler);

    static native void nativeInitializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer);
}
