/*
 * Holds every option of a fuzzy text search and turns them into a native request object. The
 * constructor only stores the values. prepare() creates the native object from the term, then
 * calls the matching native setter on the returned handle for each option that is not null, so
 * unset options keep the native defaults. getNativeHandle and dispose work on the stored handle,
 * which is 0 until prepare runs. Enum options cross to native code as ordinals or as a string
 * array, and the category list as a primitive long array.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.google.common.primitives.Longs;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;
import com.obsatro.online.sdk.common.util.EnumUtils;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class FuzzySearchQuery extends BaseRequestQuery {

    /**
     * 0 until prepare() sets it; dispose passes it to nativeDestruct without resetting it.
     */
    private long nativeHandle = 0;
    private String term;
    /**
     * Options use boxed types so that null can mean "not set"; prepare() skips every null option.
     */
    private Integer limit;
    private Integer offset;
    private LatLng position;
    /**
     * Carries latitude, longitude and a radius; prepare() narrows the radius to int before sending
     * it.
     */
    private LatLngAcc preciseness;
    private String country;
    private String extendedPostalCodes;
    private String idx;
    private BoundingBox boundingBox;
    private Boolean typeAhead;
    private Boolean category;
    private String brandSet;
    private String language;
    private String EVConnectorSetFilter;
    private Integer minFuzzyLevel;
    private Integer maxFuzzyLevel;
    private String geopoliticalView;
    private List<Long> categorySet;
    private Set<MapCodeType> mapCodes;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private String fuelSet;

    @Override
    public String toString() {
        return "FuzzySearchQuery(term=" + this.term + ", limit=" + this.limit + ", offset=" + this.offset + ", position=" + this.position + ", preciseness=" + this.preciseness + ", country=" + this.country + ", extendedPostalCodes=" + this.extendedPostalCodes + ", idx=" + this.idx + ", boundingBox=" + this.boundingBox + ", typeAhead=" + this.typeAhead + ", category=" + this.category + ", brandSet=" + this.brandSet + ", language=" + this.language + ", EVConnectorSetFilter=" + this.EVConnectorSetFilter + ", minFuzzyLevel=" + this.minFuzzyLevel + ", maxFuzzyLevel=" + this.maxFuzzyLevel + ", geopoliticalView=" + this.geopoliticalView + ", categorySet=" + this.categorySet + ", mapCodes=" + this.mapCodes + ", openingHours=" + this.openingHours + ", timeZone=" + this.timeZone + ", fuelSet=" + this.fuelSet + ")";
    }

    static {
        // Runs once at class initialization, so the native library is loaded before any native
        // method here is called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Copies fields without validation. categorySet and mapCodes are kept by reference, so changes
     * made to those collections before prepare() are the ones sent.
     */
    public FuzzySearchQuery(final String term, final Integer limit, final Integer offset, final LatLng position, final LatLngAcc preciseness, final String country, final String extendedPostalCodes, final String idx, final BoundingBox boundingBox, final Boolean typeAhead, final Boolean category, final String brandSet, final String language, final String EVConnectorSetFilter, final Integer minFuzzyLevel, final Integer maxFuzzyLevel, final String geopoliticalView, final List<Long> categorySet, final Set<MapCodeType> mapCodes, final OpeningHoursMode openingHours, final TimeZoneType timeZone, final String fuelSet) {
        this.term = term;
        this.limit = limit;
        this.offset = offset;
        this.position = position;
        this.preciseness = preciseness;
        this.country = country;
        this.extendedPostalCodes = extendedPostalCodes;
        this.idx = idx;
        this.boundingBox = boundingBox;
        this.typeAhead = typeAhead;
        this.category = category;
        this.brandSet = brandSet;
        this.language = language;
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        this.minFuzzyLevel = minFuzzyLevel;
        this.maxFuzzyLevel = maxFuzzyLevel;
        this.geopoliticalView = geopoliticalView;
        this.categorySet = categorySet;
        this.mapCodes = mapCodes;
        this.openingHours = openingHours;
        this.timeZone = timeZone;
        this.fuelSet = fuelSet;
    }

    @Override
    public long prepare() {
        // Has to come first, because every later native call needs the handle it returns. If the
        // native side throws IllegalArgumentException, the field keeps its previous value.
        nativeHandle = nativeConstruct(term);

        // Every option below follows this pattern: the null check both means "not set" and guards
        // the auto-unboxing of Integer and Boolean fields, which would otherwise throw
        // NullPointerException.
        if (this.limit != null) {
            nativeWithLimit(nativeHandle, this.limit);
        }

        if (this.offset != null) {
            nativeWithOffset(nativeHandle, this.offset);
        }

        // position and preciseness are independent; if both are set, both native calls run,
        // position first.
        if (this.position != null) {
            nativeWithPosition(nativeHandle,
                this.position.getLatitude(),
                this.position.getLongitude());
        }

        if (this.preciseness != null) {
            // If the radius is a floating value, the cast truncates toward zero, so 150.9 is sent
            // as 150.
            nativeWithPositionAndRadius(nativeHandle,
                this.preciseness.getLatitude(),
                this.preciseness.getLongitude(),
                (int) this.preciseness.getRadius());
        }

        if (this.country != null) {
            nativeWithCountry(nativeHandle, this.country);
        }

        if (this.extendedPostalCodes != null) {
            nativeWithExtendedPostalCodes(nativeHandle, this.extendedPostalCodes);
        }

        if (this.idx != null) {
            nativeWithIdx(nativeHandle, this.idx);
        }

        if (this.boundingBox != null) {
            // Passes the LatLng corner objects themselves to native code, rather than unpacking
            // coordinates as the position calls do.
            nativeWithBoundingBox(nativeHandle,
                this.boundingBox.getTopLeft(),
                this.boundingBox.getBottomRight());
        }

        if (this.typeAhead != null) {
            nativeWithTypeAhead(nativeHandle, this.typeAhead);
        }

        if (this.category != null) {
            nativeWithCategory(nativeHandle, this.category);
        }

        if (this.brandSet != null) {
            nativeWithBrandSet(nativeHandle, this.brandSet);
        }

        if (this.language != null) {
            nativeWithLanguage(nativeHandle, this.language);
        }

        if (EVConnectorSetFilter != null) {
            nativeWithEVConnectorSetFilter(nativeHandle, this.EVConnectorSetFilter);
        }

        if (this.minFuzzyLevel != null) {
            nativeWithMinFuzzyLevel(nativeHandle, this.minFuzzyLevel);
        }

        if (this.maxFuzzyLevel != null) {
            nativeWithMaxFuzzyLevel(nativeHandle, this.maxFuzzyLevel);
        }

        if (this.geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, this.geopoliticalView);
        }

        if (this.categorySet != null) {
            // Longs.toArray copies the boxed list into a long[], so [7315L, 9361L] becomes {7315,
            // 9361}; a null element makes it throw NullPointerException.
            nativeWithCategorySet(nativeHandle, Longs.toArray(this.categorySet));
        }

        if (this.openingHours != null) {
            // Sends the enum ordinal, which ties the native value to the declaration order of
            // OpeningHoursMode; reordering its constants changes what is sent.
            nativeWithOpeningHours(nativeHandle, this.openingHours.ordinal());
        }

        if (this.timeZone != null) {
            // Sends an ordinal as well, so the native value depends on the declaration order of
            // TimeZoneType.
            nativeWithTimeZone(nativeHandle, this.timeZone.ordinal());
        }

        if (this.mapCodes != null) {
            // The set is turned into a String array by EnumUtils before it crosses to native code.
            final String[] mapCodeNames = EnumUtils.enumSetToStringArray(this.mapCodes);
            nativeWithMapCodes(nativeHandle, mapCodeNames);
        }

        if (this.fuelSet != null) {
            nativeWithFuelSet(nativeHandle, this.fuelSet);
        }

        // Returns the same value it stores in nativeHandle, so the caller can use it at once.
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        // nativeHandle is not cleared here, so getNativeHandle keeps returning the old value after
        // dispose.
        nativeDestruct(nativeHandle);
    }

    static native long nativeConstruct(String term) throws
        IllegalArgumentException;

    static native void nativeDestruct(long internalHandle);

    /**
     * Each native setter takes as its first argument the handle returned by nativeConstruct.
     */
    static native void nativeWithLimit(long internalHandle, int limit);

    static native void nativeWithOffset(long internalHandle, int offset);

    static native void nativeWithPosition(long internalHandle, double lat, double lon);

    static native void nativeWithPositionAndRadius(long internalHandle, double lat,
        double lon, int radius);

    static native void nativeWithCountry(long internalHandle, String country);

    static native void nativeWithExtendedPostalCodes(long internalHandle,
        String extendedPostalCodes);

    static native void nativeWithIdx(long internalHandle, String idx);

    static native void nativeWithBoundingBox(long internalHandle, LatLng topLeft,
        LatLng bottomRight);

    static native void nativeWithTypeAhead(long internalHandle, boolean typeAhead);

    static native void nativeWithCategory(long internalHandle, boolean category);

    static native void nativeWithBrandSet(long internalHandle, String brandSet);

    static native void nativeWithLanguage(long internalHandle, String language);

    static native void nativeWithEVConnectorSetFilter(long internalHandle,
        String EVConnectorSetFilter);

    static native void nativeWithMinFuzzyLevel(long internalHandle, int minFuzzyLevel);

    static native void nativeWithMaxFuzzyLevel(long internalHandle, int maxFuzzyLevel);

    static native void nativeWithGeopoliticalView(long internalHandle,
        String geopoliticalView);

    static native void nativeWithCategorySet(long internalHandle, long[] categorySet);

    static native void nativeWithMapCodes(long internalHandle, String[] mapCodes);

    /**
     * The index is the Java enum ordinal passed in by prepare().
     */
    static native void nativeWithOpeningHours(long internalHandle, int openingHoursIdx);

    static native void nativeWithTimeZone(long internalHandle, int timeZoneIdx);

    static native void nativeWithFuelSet(long internalHandle, String fuelSet);

}
