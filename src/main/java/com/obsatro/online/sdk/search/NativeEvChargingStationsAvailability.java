/*
 * Binds the EV charging station availability lookup to native code through NativeService and loads
 * the search native library when the class is initialized. Its construct, destruct, requestSync
 * and initializeAnalytics hooks pass their arguments to static natives of the same shape. The
 * native side is named by a long handle, the query is passed as a long, and the result comes back
 * as an EvChargingStationsAvailabilityResponse. The nested builder collects the six strings the
 * constructor needs and then calls it.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class NativeEvChargingStationsAvailability extends NativeService<EvChargingStationsAvailabilityResponse, EvChargingStationsAvailabilityQuery> {
    static {
        // Because this is a static initializer, it finishes before the first call to any native
        // method declared below.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Returns a new builder whose fields all start as null.
     */
    public static NativeEvChargingStationsAvailabilityBuilder builder() {
        return new NativeEvChargingStationsAvailabilityBuilder();
    }

    /**
     * Ev Charging Stations Availability Service constructor.
     *
     * @param server               server url
     * @param apiVersion           API version.
     * @param apiKey               API key.
     * @param sdkVersion           SDK version.
     * @param applicationClientId  Application ClientId.
     * @param applicationClientVer Application Version.
     */
    public NativeEvChargingStationsAvailability(final String server, final String apiVersion, final String apiKey, final String sdkVersion, final String applicationClientId, final String applicationClientVer) {
        // The six values go to NativeService unchanged; this class keeps no state of its own.
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * The server, API version and key are the only values native construction receives.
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
     * The request runs synchronously in native code, which returns the built availability
     * response.
     */
    @Override
    protected EvChargingStationsAvailabilityResponse requestSync(long handle, long query) {
        return nativeRequestSync(handle, query);
    }

    /**
     * The SDK version and the two client strings are handed to native code together with the
     * handle.
     */
    @Override
    protected void initializeAnalytics(long handle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * These are static natives with no instance state; every call except nativeConstruct finds its
     * target only through the handle.
     */
    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeDestruct(long handle);

    static native EvChargingStationsAvailabilityResponse nativeRequestSync(final long handle, final long query);

    static native void nativeInitializeAnalytics(final long handle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);

    /**
     * The package-private constructor means outside code must use builder(); the generated
     * toString shows all six fields.
     */
    @NoArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    public static class NativeEvChargingStationsAvailabilityBuilder {
        private String server;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        /**
         * Setters overwrite the stored value and return this, so a chain can set fields in any
         * order.
         */
        public NativeEvChargingStationsAvailabilityBuilder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public NativeEvChargingStationsAvailabilityBuilder apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public NativeEvChargingStationsAvailabilityBuilder applicationClientId(String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public NativeEvChargingStationsAvailabilityBuilder applicationClientVer(String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        public NativeEvChargingStationsAvailability build() {
            // Fields that were never set are passed on as null, without any checks.
            return new NativeEvChargingStationsAvailability(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
        }

        public NativeEvChargingStationsAvailabilityBuilder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public NativeEvChargingStationsAvailabilityBuilder server(String server) {
            this.server = server;
            return this;
        }
    }
}
