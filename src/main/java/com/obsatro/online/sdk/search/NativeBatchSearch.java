/*
 * Binds batch search to native code through NativeService and loads the search native library when
 * the class is initialized. Construction, destruction, the synchronous request and the analytics
 * setup each call a static native method keyed by a long handle. The query is passed as a long,
 * and the response comes back as a BatchSearchResponse. A builder, obtained through builder(),
 * collects the six constructor strings before it creates the service.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class NativeBatchSearch extends NativeService<BatchSearchResponse, BatchSearchQuery> {
    static {
        // Runs once, when the class is initialized, before any call to the static natives below.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public static NativeBatchSearchBuilder builder() {
        return new NativeBatchSearchBuilder();
    }

    /**
     * Batch Search Service constructor.
     *
     * @param server               server url
     * @param apiVersion           API version.
     * @param apiKey               API key.
     * @param sdkVersion           SDK version.
     * @param applicationClientId  Application ClientId.
     * @param applicationClientVer Application Version.
     */
    public NativeBatchSearch(final String server, final String apiVersion, final String apiKey, final String sdkVersion, final String applicationClientId, final String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Only three of the six constructor values (server, API version and key) go into native
     * construction.
     */
    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return nativeConstruct(server, apiVersion, apiKey);
    }

    @Override
    protected void cancel(long handle) {
    }

    @Override
    protected void destruct(long handle) {
        nativeDestruct(handle);
    }

    /**
     * The call returns only when native code has produced a BatchSearchResponse.
     */
    @Override
    protected BatchSearchResponse requestSync(long handle, long query) {
        return nativeRequestSync(handle, query);
    }

    /**
     * The SDK version and client values reach native code here, along with the handle.
     */
    @Override
    protected void initializeAnalytics(long handle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Four natives are declared, one for each hook that calls into native code.
     */
    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeDestruct(long handle);

    static native BatchSearchResponse nativeRequestSync(final long handle, final long query);

    static native void nativeInitializeAnalytics(final long handle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);

    /**
     * Only code in this package can construct the builder directly; its generated toString prints
     * all six fields.
     */
    @NoArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    public static class NativeBatchSearchBuilder {
        private String server;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        /**
         * Each setter stores its value and returns the same builder, so calls can be chained in
         * any order, and a repeated call keeps the last value.
         */
        public NativeBatchSearchBuilder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public NativeBatchSearchBuilder apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public NativeBatchSearchBuilder applicationClientId(String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public NativeBatchSearchBuilder applicationClientVer(String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        public NativeBatchSearch build() {
            // Nothing is checked here; fields that were never set reach the constructor as null.
            return new NativeBatchSearch(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
        }

        public NativeBatchSearchBuilder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public NativeBatchSearchBuilder server(String server) {
            this.server = server;
            return this;
        }
    }
}
