/*
 * Holds the autocomplete parameters on the Java side and turns them into a native query object
 * when prepare() is called. The builder in the same package creates instances of this class.
 * prepare() creates the native object, applies only the optional parameters that were set, and
 * returns the handle, which getNativeHandle() then also returns. dispose() releases the object
 * that prepare() created, so prepare() must run first.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.autocomplete.query.ResultType;

import java.util.List;

/**
 * Params that can be injected to autocomplete search method.
 */
public class AutocompleteSearchQuery extends BaseRequestQuery {

	static {
        // Runs once when the class is initialized, before any instance can call the native methods
        // declared below.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private String term;
    private String language;
    private Integer limit;
    private LatLng position;
    private Integer radius;
    private String country;
    private List<ResultType> resultTypes;
    /**
     * Zero until prepare() runs, and each call to prepare() replaces it with the handle of a newly
     * constructed native object.
     */
    private long nativeHandle;

    public AutocompleteSearchQuery(String term,
                                   String language,
                                   Integer limit,
                                   LatLng position,
                                   Integer radius,
                                   String country,
                                   List<ResultType> resultTypes) {
        this.nativeHandle = 0;
        this.term = term;
        this.language = language;
        this.limit = limit;
        this.position = position;
        this.radius = radius;
        this.country = country;
        this.resultTypes = resultTypes;
    }

    @Override
    public long prepare() {
        // Term and language are the only values always sent; the native constructor is declared to
        // throw IllegalArgumentException.
        nativeHandle = nativeConstruct(term, language);
        if (limit != null) {
            nativeWithLimit(nativeHandle, limit);
        }
        // Radius is sent only together with a position, so a radius of 500 with no position sends
        // neither value; a position without a radius uses the position-only call.
        if (position != null && radius == null) {
            nativeWithPosition(nativeHandle , position.getLatitude(), position.getLongitude());
        } else if (position != null && radius != null){
            nativeWithPositionAndRadius(nativeHandle, position.getLatitude(), position.getLongitude(), radius);
        }
        if (country != null)
        {
            nativeWithCountry(nativeHandle, country);
        }
        // An empty list is treated like null and sends nothing; otherwise each ResultType is sent
        // as its ordinal, so the native side gets positions in the enum's declaration order.
        if (resultTypes != null && !resultTypes.isEmpty()) {
            int[] types = new int[resultTypes.size()];
            for (int i = 0; i < resultTypes.size(); i++) {
                types[i] = resultTypes.get(i).ordinal();
            }
            nativeWithResultTypes(nativeHandle, types);
        }

        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return this.nativeHandle;
    }


    @Override
    public void dispose() {
        // Releases the native object whose handle the last prepare() call stored.
        nativeDestruct(nativeHandle);
    }

    static native long nativeConstruct(String term, String language) throws IllegalArgumentException;

    static native void nativeDestruct(long nativeHandle);

    static native void nativeWithLimit(long nativeHandle, int limit);

    static native void nativeWithPosition(long nativeHandle,double latitude, double longitude);

    static native void nativeWithPositionAndRadius(long nativeHandle, double latitude, double longitude, int radius);

    static native void nativeWithCountry(long nativeHandle, String country);

    static native void nativeWithResultTypes(long nativeHandle, int[] resultTypes);
}
