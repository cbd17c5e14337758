/*
 * Holds the parameters of a reverse-geocoding request and turns them into a native query object.
 * The constructor only stores the values. prepare builds the native object from latitude and
 * longitude, applies each optional parameter that is non-null, and keeps the handle it gets back.
 * getNativeHandle hands that handle out afterwards and dispose passes it to nativeDestruct, so
 * prepare must run before either of them.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class ReverseGeocoderSearchQuery extends BaseRequestQuery {

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private final double latitude;
    private final double longitude;
    /**
     * The boxed optional fields use null to mean not set, and prepare skips the matching native
     * setter for each one that is null.
     */
    private final Integer radius;
    private final String languagePrefix;
    private final Float heading;
    private final String number;
    private final Boolean returnSpeedLimit;
    private final Boolean returnRoadUse;
    private final String roadUse;
    private final String entityType;
    private final String geopoliticalView;
    /**
     * Zero means prepare has not stored a handle yet, and getNativeHandle relies on that to reject
     * use before prepare.
     */
    private long nativeHandle = 0;

    public ReverseGeocoderSearchQuery(Double latitude, Double longitude, Integer radius,
                                      String languagePrefix, Float heading, String number,
                                      Boolean returnSpeedLimit, Boolean returnRoadUse,
                                      String roadUse, String entityType,
                                      String geopoliticalView) {
        // latitude and longitude arrive as Double but are stored as double, so unboxing throws
        // NullPointerException when either is null; the optional values stay boxed.
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.languagePrefix = languagePrefix;
        this.heading = heading;
        this.number = number;
        this.returnSpeedLimit = returnSpeedLimit;
        this.returnRoadUse = returnRoadUse;
        this.roadUse = roadUse;
        this.entityType = entityType;
        this.geopoliticalView = geopoliticalView;
    }

    @Override
    public String toString() {
        return "ReverseGeocoderSearchQuery(" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                ", languagePrefix=" + languagePrefix +
                ", heading=" + heading +
                ", number=" + number +
                ", returnSpeedLimit=" + returnSpeedLimit +
                ", returnRoadUse=" + returnRoadUse +
                ", roadUse=" + roadUse +
                ", entityType=" + entityType +
                ", geopoliticalView=" + geopoliticalView +
                ")";
    }

    @Override
    public long prepare() {
        // Each call builds a new native object and overwrites nativeHandle with it, so the handle
        // from an earlier prepare is no longer held by this object.
        nativeHandle = nativeConstruct(latitude, longitude);
        // Every null check comes before the unboxing into an int, float or boolean parameter, so
        // an unset value never reaches the native side. For example, with only radius set to 500,
        // the native object receives nativeWithRadius(handle, 500) and no other setter call.
        if (radius != null) {
            nativeWithRadius(nativeHandle, radius);
        }
        if (languagePrefix != null) {
            nativeWithLanguagePrefix(nativeHandle, languagePrefix);
        }
        if (heading != null) {
            nativeWithHeading(nativeHandle, heading);
        }
        if (number != null) {
            nativeWithNumber(nativeHandle, number);
        }
        if (returnSpeedLimit != null) {
            nativeWithReturnSpeedLimit(nativeHandle, returnSpeedLimit);
        }
        if (returnRoadUse != null) {
            nativeWithReturnRoadUse(nativeHandle, returnRoadUse);
        }
        if (roadUse != null) {
            nativeWithRoadUse(nativeHandle, roadUse);
        }
        if (entityType != null) {
            nativeWithEntityType(nativeHandle, entityType);
        }
        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }

        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        // A zero handle throws here rather than being returned as an unusable value, whether
        // prepare never ran or nativeConstruct returned zero.
        if (nativeHandle == 0) {
            throw new IllegalArgumentException("The query was never persisted to native form.");
        } else {
            return nativeHandle;
        }
    }

    @Override
    public void dispose() {
        // Passes the stored handle without checking it, so before prepare it passes zero;
        // nativeHandle is not reset afterwards.
        nativeDestruct(nativeHandle);
    }

    private static native long nativeConstruct(double latitude, double longitude);

    private static native void nativeDestruct(long nativeHandle);


    private static native void nativeWithRadius(long nativeHandle, int radius);

    private static native void nativeWithLanguagePrefix(long nativeHandle, String languagePrefix);

    private static native void nativeWithHeading(long nativeHandle, float heading);

    private static native void nativeWithNumber(long nativeHandle, String number);

    private static native void nativeWithReturnSpeedLimit(long nativeHandle, boolean returnSpeedLimit);

    private static native void nativeWithReturnRoadUse(long nativeHandle, boolean returnRoadUse);

    private static native void nativeWithRoadUse(long nativeHandle, String roadUses);

    private static native void nativeWithEntityType(long nativeHandle, String entityType);

    private static native void nativeWithGeopoliticalView(long nativeHandle, String geopoliticalView);
}
