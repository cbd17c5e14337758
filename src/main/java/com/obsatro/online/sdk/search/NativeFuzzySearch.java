/*
 * Binds fuzzy search to native code through NativeService and loads the search native library when
 * the class is first initialized. Its construct, destruct, requestSync and initializeAnalytics
 * hooks call matching static natives keyed by a long handle. A query crosses into native code as a
 * long, and the answer comes back as a FuzzySearchResponse. Callers set the six constructor
 * strings on the nested builder and then call build.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class NativeFuzzySearch extends NativeService<FuzzySearchResponse, FuzzySearchQuery> {
    static {
        // Runs when the class is initialized, so it happens before any use of the static natives
        // in this class.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public static NativeFuzzySearchBuilder builder() {
        // Returns a new builder with every field null.
        return new NativeFuzzySearchBuilder();
    }

    /**
     * Fuzzy Search Service constructor.
     *
     * @param server               server url
     * @param apiVersion           API version.
     * @param apiKey               API key.
     * @param sdkVersion           SDK version.
     * @param applicationClientId  Application ClientId.
     * @param applicationClientVer Application Version.
     */
    public NativeFuzzySearch(final String server, final String apiVersion, final String apiKey, final String sdkVersion, final String applicationClientId, final String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Native construction takes only the server, API version and key.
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
     * Returns only after native code has produced the fuzzy search response.
     */
    @Override
    protected FuzzySearchResponse requestSync(long handle, long query) {
        return nativeRequestSync(handle, query);
    }

    /**
     * Passes the handle, the SDK version and both client strings to native code.
     */
    @Override
    protected void initializeAnalytics(long handle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * One static native backs each hook that reaches native code, four in all.
     */
    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeDestruct(long handle);

    static native FuzzySearchResponse nativeRequestSync(final long handle, final long query);

    static native void nativeInitializeAnalytics(final long handle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);

    /**
     * The builder's constructor is package-private, and the generated toString lists all six
     * fields.
     */
    @NoArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    public static class NativeFuzzySearchBuilder {
        private String server;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        /**
         * Each setter records one value and returns this; a later call overwrites an earlier one.
         */
        public NativeFuzzySearchBuilder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public NativeFuzzySearchBuilder apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public NativeFuzzySearchBuilder applicationClientId(String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public NativeFuzzySearchBuilder applicationClientVer(String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        public NativeFuzzySearch build() {
            // Builds without any checks, so a field that was never set reaches the constructor as
            // null.
            return new NativeFuzzySearch(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
        }

        public NativeFuzzySearchBuilder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public NativeFuzzySearchBuilder server(String server) {
            this.server = server;
            return this;
        }
    }
}
