/*
 * Deprecated, serializable set of gesture switches, zoom limits and a bounds box. It has no
 * setters, so every value is fixed once the package-private constructor or createDefault has built
 * it.
 */
package com.obsatro.core.maps.gestures;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

@Deprecated
public final class GesturesDetectionSettings implements Serializable {

    /**
     * A value of -1 marks a zoom limit as unset. createDefault uses it for both the minimum and
     * the maximum.
     */
    public static final double UNSPECIFIED_ZOOM_LEVEL = -1.;

    /**
     * Despite its name, createDefault does not use this box and passes null as maxBounds.
     */
    @Deprecated
    public static final BoundingBox DEFAULT_BOUNDING_BOX = new DefaultBoundingBox();

    /**
     * A fixed serial id, so serialized instances keep matching this class's serialization version.
     */
    private static final long serialVersionUID = 4906827568976708238L;
    private double minZoom;
    private double maxZoom;
    private boolean rotationEnabled;
    private boolean tiltEnabled;
    private boolean zoomEnabled;
    private boolean panningEnabled;
    private boolean forceMinMaxZoom;
    private BoundingBox maxBounds;
    private boolean enableEventsIntercepting;

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public boolean isPanningEnabled() {
        return panningEnabled;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public boolean isForceMinMaxZoom() {
        return forceMinMaxZoom;
    }

    public boolean isTiltEnabled() {
        return tiltEnabled;
    }

    public boolean isEventsInterceptingEnabled() {
        return enableEventsIntercepting;
    }

    public BoundingBox getMaxBounds() {
        return maxBounds;
    }

    /**
     * The parameter order differs from the field order: rotation, zoom, panning, min, max, force,
     * tilt, bounds, intercept. Callers must match these positions, because several adjacent
     * parameters share the same type.
     */
    GesturesDetectionSettings(boolean rotationEnabled, boolean zoomEnabled, boolean panningEnabled, double minZoom,
                                      double maxZoom, boolean forceMinMaxZoom, boolean tiltEnabled, BoundingBox maxBounds,
                              boolean enableEventsIntercepting) {
        this.rotationEnabled = rotationEnabled;
        this.zoomEnabled = zoomEnabled;
        this.panningEnabled = panningEnabled;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.forceMinMaxZoom = forceMinMaxZoom;
        this.tiltEnabled = tiltEnabled;
        this.maxBounds = maxBounds;
        this.enableEventsIntercepting = enableEventsIntercepting;
    }

    /**
     * Turns on rotation, zoom, panning and tilt. It leaves both zoom limits unspecified, turns off
     * forced min/max zoom and event interception, and sets no max bounds.
     */
    public static GesturesDetectionSettings createDefault() {
        return new GesturesDetectionSettings(true, true, true, UNSPECIFIED_ZOOM_LEVEL, UNSPECIFIED_ZOOM_LEVEL,
                false, true, null, false);
    }

    /**
     * Passes corners of latitude 85.3, longitude -180 and latitude -85.3, longitude 180 to
     * BoundingBox.
     */
    static class DefaultBoundingBox extends BoundingBox {
        DefaultBoundingBox() {
            super(new LatLng(85.3, -180), new LatLng(-85.3, 180));
        }
    }
}
