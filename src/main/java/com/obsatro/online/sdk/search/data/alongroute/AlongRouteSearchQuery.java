/*
 * Carries the parameters of an along-route search and turns them into a native query in prepare().
 * The constructor requires a route of at least two points. Term, route and maximum detour time go
 * into native construction. Every other setting is applied afterwards, and only when it is set
 * (non-null, or true for the detour offset). Across the JNI boundary, enums are passed as ordinal
 * ints, categories as a long array, map codes as strings, and the route as the double array built
 * by LatLng.toArray. AlongRouteSearchQueryBuilder gathers these values and calls the constructor.
 * The native handle is 0 until prepare() and is released by dispose().
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Longs;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.EnumUtils;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class AlongRouteSearchQuery extends BaseRequestQuery {

    static {
        // The static block loads the native library before any native method of this class can
        // run.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Holds 0 until prepare() and keeps the last constructed handle, even after dispose().
     */
    private long nativeHandle = 0;

    private String term;
    private Integer maxDetourTime;
    private List<LatLng> route;

    private String EVConnectorSetFilter;
    private String geopoliticalView;
    private String brandSet;
    /**
     * A primitive, so unlike the other options it has no unset state. False simply means the
     * native setter is never called.
     */
    private boolean enableDetourOffset;
    private SortBy sortBy;
    private SpreadingMode spreadingMode;

    private Integer limit;
    private List<Long> categorySet;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private Set<MapCodeType> mapCodes;
    private String fuelSet;

    public AlongRouteSearchQuery(String term,
                          List<LatLng> route,
                          Integer maxDetourTime,
                          Integer limit,
                          String geopoliticalView,
                          String EVConnectorSetFilter,
                          String brandSet,
                          boolean enableDetourOffset,
                          SortBy sortBy,
                          SpreadingMode spreadingMode,
                          List<Long> categorySet,
                          Set<MapCodeType> mapCodes,
                          OpeningHoursMode openingHours,
                          TimeZoneType timeZone,
                          String fuelSet) {

        // A one-point route fails here with IllegalArgumentException, while two points pass. A
        // null route throws NullPointerException on size() before the check runs.
        Preconditions.checkArgument(route.size() > 1, "Route needs to have at least 2 points!");

        this.term = term;
        // The lists and the set are stored by reference, so changes the caller makes before
        // prepare() are what get sent.
        this.route = route;
        this.maxDetourTime = maxDetourTime;
        this.limit = limit;
        this.geopoliticalView = geopoliticalView;
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        this.brandSet = brandSet;
        this.enableDetourOffset = enableDetourOffset;
        this.sortBy = sortBy;
        this.spreadingMode = spreadingMode;

        this.categorySet = categorySet;
        this.openingHours = openingHours;
        this.timeZone = timeZone;
        this.mapCodes = mapCodes;
        this.fuelSet = fuelSet;
    }

    @Override
    public long prepare() {

        // maxDetourTime is unboxed to the int parameter, so a null value throws
        // NullPointerException here. The native constructor is declared to throw
        // IllegalArgumentException.
        nativeHandle = nativeConstruct(term, LatLng.toArray(route), maxDetourTime);

        if (limit != null) {
            nativeWithLimit(nativeHandle, limit);
        }
        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }
        if (EVConnectorSetFilter != null) {
            nativeWithEVConnectorSetFilter(nativeHandle, EVConnectorSetFilter);
        }
        if (brandSet != null) {
            nativeWithBrandSet(nativeHandle, brandSet);
        }
        // Applied only when true. There is no call that explicitly turns the offset off.
        if (enableDetourOffset) {
            nativeWithDetourOffset(nativeHandle);
        }
        if (sortBy != null) {
            // Enums cross as ordinals, so reordering the constants of SortBy, SpreadingMode,
            // OpeningHoursMode or TimeZoneType changes the value the native side receives.
            nativeWithSortBy(nativeHandle, sortBy.ordinal());
        }
        if (spreadingMode != null) {
            nativeWithSpreadingMode(nativeHandle, spreadingMode.ordinal());
        }
        if (categorySet != null) {
            // Guava's Longs.toArray unboxes every element, so a null category id throws
            // NullPointerException.
            nativeWithCategorySet(nativeHandle, Longs.toArray(categorySet));
        }
        if (openingHours != null) {
            nativeWithOpeningHours(nativeHandle, openingHours.ordinal());
        }
        if (timeZone != null) {
            nativeWithTimeZone(nativeHandle, timeZone.ordinal());
        }
        if (mapCodes != null) {
            // The map-code set is converted into a string array before the native call, because
            // only strings cross for this option.
            String[] serializedMapCodes = EnumUtils.enumSetToStringArray(mapCodes);
            nativeWithMapCodes(nativeHandle, serializedMapCodes);
        }
        if (fuelSet != null) {
            nativeWithFuelSet(nativeHandle, fuelSet);
        }

        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        // Frees the native object but leaves nativeHandle unchanged, so getNativeHandle() still
        // returns the freed value.
        nativeDestruct(nativeHandle);
    }

    static native long nativeConstruct(String term,
                                       double[] route,
                                       int maxDetourTime) throws IllegalArgumentException;
    static native void nativeWithLimit(long nativeHandle, int limit);
    static native void nativeWithGeopoliticalView(long nativeHandle, String view);
    static native void nativeWithBrandSet(long nativeHandle, String brandSet);
    static native void nativeWithDetourOffset(long nativeHandle);
    static native void nativeWithSortBy(long nativeHandle, int sortBy);
    static native void nativeWithSpreadingMode(long nativeHandle, int spreadingMode);
    static native void nativeWithCategorySet(long nativeHandle, long[] categorySet);
    static native void nativeWithEVConnectorSetFilter(long nativeHandle, String connectorTypes);
    static native void nativeWithOpeningHours(long nativeHandle, int type);
    static native void nativeWithTimeZone(long nativeHandle, int tzInfoType);
    static native void nativeWithFuelSet(long nativeHandle, String connectorTypes);
    static native void nativeWithMapCodes(long nativeHandle, String[] mapCodesTypes);

    static native void nativeDestruct(long nativeHandle);
}
