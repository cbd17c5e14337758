/*
 * Binds the additional data search to native code through NativeService. Each overridden hook
 * passes its arguments unchanged to a static native method of the same shape, and the native side
 * is identified by a long handle. A query crosses into native code as a long, and the response
 * comes back already built as an AdditionalDataSearchResponse. The nested builder collects the six
 * constructor strings in any order and passes them to the public constructor.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class NativeAdditionalDataSearch extends NativeService<AdditionalDataSearchResponse, AdditionalDataSearchQuery> {
    /**
     * Returns an empty builder; every field stays null until its setter is called.
     */
    public static NativeAdditionalDataSearchBuilder builder() {
        return new NativeAdditionalDataSearchBuilder();
    }

    /**
     * Additional Data Search Service constructor.
     *
     * @param server               server url
     * @param apiVersion           API version.
     * @param apiKey               API key.
     * @param sdkVersion           SDK version.
     * @param applicationClientId  Application ClientId.
     * @param applicationClientVer Application Version.
     */
    public NativeAdditionalDataSearch(final String server, final String apiVersion, final String apiKey, final String sdkVersion, final String applicationClientId, final String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Only the server, API version and key reach native construction; the other three constructor
     * values are not passed to it.
     */
    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return nativeConstruct(server, apiVersion, apiKey);
    }

    @Override
    protected void cancel(long handle) {
        nativeCancel(handle);
    }

    @Override
    protected void destruct(long handle) {
        nativeDestruct(handle);
    }

    /**
     * The query arrives as a long rather than a query object, and the native call returns the
     * finished response.
     */
    @Override
    protected AdditionalDataSearchResponse requestSync(long handle, long query) {
        return nativeRequestSync(handle, query);
    }

    /**
     * Passes the SDK and client values, together with the given handle, to the native analytics
     * setup.
     */
    @Override
    protected void initializeAnalytics(long handle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * These natives are static and hold no Java state. Apart from nativeConstruct, which produces
     * a handle, each one learns which native service to act on only from its handle argument.
     */
    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handle);

    static native void nativeDestruct(long handle);

    static native AdditionalDataSearchResponse nativeRequestSync(final long handle, final long query);

    static native void nativeInitializeAnalytics(final long handle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);

    /**
     * The no-args constructor is package-private, so callers outside the package must use
     * builder(); the generated toString lists every field.
     */
    @NoArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    public static class NativeAdditionalDataSearchBuilder {
        private String server;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        public NativeAdditionalDataSearchBuilder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public NativeAdditionalDataSearchBuilder apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public NativeAdditionalDataSearchBuilder applicationClientId(String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public NativeAdditionalDataSearchBuilder applicationClientVer(String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        /**
         * No field is checked, so any setter that was never called passes null to the constructor.
         */
        public NativeAdditionalDataSearch build() {
            return new NativeAdditionalDataSearch(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
        }

        public NativeAdditionalDataSearchBuilder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public NativeAdditionalDataSearchBuilder server(String server) {
            this.server = server;
            return this;
        }
    }
}
