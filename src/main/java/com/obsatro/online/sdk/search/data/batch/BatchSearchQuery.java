/*
 * Combines lists of fuzzy, geometry, reverse geocoder and EV charging availability queries into
 * one native batch object. prepare() constructs the batch and then walks the four lists in that
 * fixed order, each in list order. For every sub-query it calls prepare(), adds that handle to the
 * batch and disposes the sub-query at once. As a result each sub-query's native object exists only
 * during its own add call. dispose() releases the batch handle.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

import java.util.List;

public class BatchSearchQuery extends BaseRequestQuery {

    static {
        // Loads the same library as the other query classes, before any native method here can be
        // called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private List<FuzzySearchQuery> fuzzySearchQuerys;
    private List<GeometrySearchQuery> geometrySearchQuerys;
    private List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys;
    private List<EvChargingStationsAvailabilityQuery> evChargingStationsAvailabilityQuerys;

    /**
     * Zero until prepare() runs, then the handle of the batch created by the latest prepare().
     */
    private long nativeHandle;

    public BatchSearchQuery(List<FuzzySearchQuery> fuzzySearchQuerys,
                            List<GeometrySearchQuery> geometrySearchQuerys,
                            List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys,
                            List<EvChargingStationsAvailabilityQuery> evChargingStationsAvailabilityQuerys) {
        this.nativeHandle = 0;
        this.fuzzySearchQuerys = fuzzySearchQuerys;
        this.geometrySearchQuerys = geometrySearchQuerys;
        this.reverseGeocoderSearchQuerys = reverseGeocoderSearchQuerys;
        this.evChargingStationsAvailabilityQuerys = evChargingStationsAvailabilityQuerys;
    }

    @Override
    public String toString() {
        // Prints each list through List.toString, or "null" for a kind that was never set.
        return "BatchSearchQuery(fuzzySearchQuerys="
                + this.fuzzySearchQuerys
                + ", geometrySearchQuerys="
                + this.geometrySearchQuerys
                + ", reverseGeocoderSearchQuerys="
                + this.reverseGeocoderSearchQuerys
                + ", evChargingStationsAvailabilityQuerys="
                + this.evChargingStationsAvailabilityQuerys
                + ")";
    }

    @Override
    public long prepare() {
        // Each call creates a new native batch, and all sub-queries are prepared again into it.
        nativeHandle = nativeConstruct();

        // A null list is skipped, and an empty list adds nothing; the same holds for the three
        // blocks below.
        if (fuzzySearchQuerys != null) {
            for (BaseRequestQuery query: fuzzySearchQuerys)
            {
                // prepare() must come before getNativeHandle(), which otherwise returns the
                // sub-query's old or zero handle. dispose() runs right after the add, so a
                // sub-query can be prepared again on a later call.
                query.prepare();
                nativeWithFuzzySearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }
        if (geometrySearchQuerys != null) {
            for (BaseRequestQuery query: geometrySearchQuerys)
            {
                query.prepare();
                nativeWithGeometrySearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }
        // Iterated by concrete type rather than through BaseRequestQuery, but the prepare, add and
        // dispose sequence is the same.
        if (reverseGeocoderSearchQuerys != null) {
            for (ReverseGeocoderSearchQuery query: reverseGeocoderSearchQuerys)
            {
                query.prepare();
                nativeWithReverseGeocoderSearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }
        // Added last, after every fuzzy, geometry and reverse geocoder query.
        if (evChargingStationsAvailabilityQuerys != null) {
            for (EvChargingStationsAvailabilityQuery query: evChargingStationsAvailabilityQuerys)
            {
                query.prepare();
                nativeWithEvChargingStationsAvailabilityQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return this.nativeHandle;
    }

    @Override
    public void dispose() {
        // Releases only the batch; each sub-query was already disposed inside prepare().
        nativeDestruct(nativeHandle);
    }

    static native long nativeConstruct();

    static native void nativeDestruct(long nativeHandle);

    static native void nativeWithFuzzySearchQuery(long nativeHandle, long query);

    static native void nativeWithGeometrySearchQuery(long nativeHandle, long query);

    static native void nativeWithReverseGeocoderSearchQuery(long nativeHandle, long query);

    static native void nativeWithEvChargingStationsAvailabilityQuery(long nativeHandle, long query);

}
