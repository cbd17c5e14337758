/*
 * Turns the settings of a geometry search into a native query object and hands back a long handle
 * to it. The builder or a caller fills the fields through the constructor. prepare() then creates
 * the native object from the term and geometries and applies each optional setting that is not
 * null. Callers can read the handle with getNativeHandle and release the native object with
 * dispose. The static initializer loads the native search library before any native method runs.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.google.common.primitives.Longs;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.EnumUtils;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class GeometrySearchQuery extends BaseRequestQuery {

    /**
     * Stays 0 until prepare() runs, so getNativeHandle returns 0 before that.
     */
    private long nativeHandle = 0;

    private String term;
    private List<Geometry> geometries;
    private String language;
    private Integer limit;
    private Boolean typeAhead;
    private String extendedPostalCodesFor;
    private String idxSet;
    private String geopoliticalView;
    private Set<MapCodeType> mapCodes;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private String brandSet;
    private List<Long> categorySet;
    private String EVConnectorSetFilter;
    private String fuelSet;

    @Override
    public String toString() {
        return "GeometrySearchQuery(term=" + this.term + ", geometries=" + this.geometries + ", language=" + this.language + ", limit=" + this.limit + ", typeAhead=" + this.typeAhead + ", extendedPostalCodesFor=" + this.extendedPostalCodesFor + ", idxSet=" + this.idxSet + ", geopoliticalView=" + this.geopoliticalView + ", mapCodes=" + this.mapCodes + ", openingHours=" + this.openingHours + ", timeZone=" + this.timeZone + ", brandSet=" + this.brandSet + ", categorySet=" + this.categorySet + ", EVConnectorSetFilter=" + this.EVConnectorSetFilter + ", fuelSet=" + this.fuelSet + ")";
    }

    public GeometrySearchQuery(String term, List<Geometry> geometries, String language, Integer limit, Boolean typeAhead, String extendedPostalCodesFor, String idxSet, String geopoliticalView, Set<MapCodeType> mapCodes, OpeningHoursMode openingHours, TimeZoneType timeZone, String brandSet, List<Long> categorySet, String EVConnectorSetFilter, String fuelSet) {
        this.term = term;
        this.geometries = geometries;
        this.language = language;
        this.limit = limit;
        this.typeAhead = typeAhead;
        this.extendedPostalCodesFor = extendedPostalCodesFor;
        this.idxSet = idxSet;
        this.geopoliticalView = geopoliticalView;
        this.mapCodes = mapCodes;
        this.openingHours = openingHours;
        this.timeZone = timeZone;
        this.brandSet = brandSet;
        this.categorySet = categorySet;
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        this.fuelSet = fuelSet;
    }

    @Override
    public long prepare() {
        //Initialize the geometry query with the required parameters
        nativeHandle = nativeConstruct(term, geometries.toArray(new Geometry[geometries.size()]));

        // Each optional setting reaches the native side only when it is non-null, so unset fields
        // leave whatever the native object already has.
        if (language != null) {
            nativeWithLanguage(nativeHandle, language);
        }

        if (limit != null) {
            nativeWithLimit(nativeHandle, limit);
        }

        if (typeAhead != null) {
            nativeWithTypeahead(nativeHandle, typeAhead);
        }

        if (extendedPostalCodesFor != null) {
            nativeWithExtendedPostalCodesFor(nativeHandle, extendedPostalCodesFor);
        }

        if (idxSet != null) {
            nativeWithIdxSet(nativeHandle, idxSet);
        }

        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }

        if (openingHours != null) {
            // The enum's ordinal is sent, so reordering the OpeningHoursMode constants changes the
            // number the native side receives. The same applies to TimeZoneType below.
            nativeWithOpeningHours(nativeHandle, openingHours.ordinal());
        }

        if (timeZone != null) {
            nativeWithTimeZone(nativeHandle, timeZone.ordinal());
        }

        if (mapCodes != null) {
            // The enum set is turned into a String array through EnumUtils before it crosses into
            // native code.
            nativeWithMapCodes(nativeHandle, EnumUtils.enumSetToStringArray(mapCodes));
        }

        if (brandSet != null) {
            nativeWithBrandSet(nativeHandle, brandSet);
        }

        if (categorySet != null) {
            // Longs.toArray unboxes the list, so a list of two ids becomes a long array of length
            // two. A null element throws NullPointerException.
            nativeWithCategorySet(nativeHandle, Longs.toArray(categorySet));
        }

        if (EVConnectorSetFilter != null) {
            nativeWithEVConnectorSetFilter(nativeHandle, EVConnectorSetFilter);
        }

        if (fuelSet != null) {
            nativeWithFuelSet(nativeHandle, fuelSet);
        }

        // Returns the same value that is stored in nativeHandle.
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        // Passes whatever handle is stored, which is 0 if prepare() was never called.
        nativeDestruct(nativeHandle);
    }

    static {
        // Runs when the class is initialized, so the library is loaded through StaticLibraryLoader
        // before any native method below is called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Returns the handle of the new native object, and is declared to throw
     * IllegalArgumentException.
     */
    static native long nativeConstruct(String term, Geometry[] geometries) throws IllegalArgumentException;

    static native void nativeDestruct(long handle);

    static native void nativeWithLanguage(long handle, String language);

    /**
     * prepare() auto-unboxes the Integer limit into this int.
     */
    static native void nativeWithLimit(long handle, int limit);

    static native void nativeWithTypeahead(long handle, boolean typeAhead);

    static native void nativeWithExtendedPostalCodesFor(long handle, String extendedPostalCodesFor);

    static native void nativeWithIdxSet(long handle, String idxSet);

    static native void nativeWithGeopoliticalView(long handle, String geopoliticalView);

    static native void nativeWithOpeningHours(long handle, int openingHours);

    static native void nativeWithTimeZone(long handle, int timeZone);

    static native void nativeWithMapCodes(long handle, String[] mapCodes);

    static native void nativeWithBrandSet(long handle, String brandSet);

    static native void nativeWithCategorySet(long handle, long[] categorySet);

    static native void nativeWithEVConnectorSetFilter(long handle, String evConnectorSetFilter);

    static native void nativeWithFuelSet(long handle, String fuelSet);
}
