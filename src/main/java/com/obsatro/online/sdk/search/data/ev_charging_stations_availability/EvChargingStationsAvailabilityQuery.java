/*
 * Wraps a native request object for a charging-availability lookup. prepare() builds the native
 * object from the chargingAvailability string and stores its handle. getNativeHandle() and
 * dispose() both work on that stored handle, which is 0 until prepare() has run.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class EvChargingStationsAvailabilityQuery extends BaseRequestQuery {

    /**
     * Stays 0 until prepare() runs; each prepare() call overwrites it with the new native object's
     * handle.
     */
    private long nativeHandle = 0;
    private String chargingAvailability;

    @Override
    public String toString() {
        return "EvChargingStationsAvailabilityQuery(chargingAvailability=" +
            this.chargingAvailability + ")";
    }


    static {
        // Runs once at class initialization, so the native library is loaded before any native
        // method of this class is called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public EvChargingStationsAvailabilityQuery(
        final String chargingAvailability) {
        this.chargingAvailability = chargingAvailability;
    }

    @Override
    public long prepare() {
        nativeHandle = nativeConstruct(
            chargingAvailability
        );

        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);

    }

    /**
     * The native side may reject the string by throwing IllegalArgumentException; in that case
     * prepare() stores no new handle.
     */
    static native long nativeConstruct(String chargingAvailability) throws IllegalArgumentException;

    static native void nativeDestruct(long internalHandle);


}
