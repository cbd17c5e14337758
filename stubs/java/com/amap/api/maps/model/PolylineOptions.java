/*
 * Stand-in for the AMap SDK's PolylineOptions (the AMap SDK is not served): points and look of a
 * line.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    public enum LineCapType { LineCapRound }

    public enum LineJoinType { LineJoinRound }

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10;
    /**
     * Texture, cap and join are kept but never read, since Polyline copies only points and width,
     * so they change nothing drawn, unlike AMap, which draws the line with them.
     */
    private BitmapDescriptor customTexture;
    private boolean useTexture;
    private LineCapType lineCapType;
    private LineJoinType lineJoinType;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.customTexture = texture;
        return this;
    }

    public PolylineOptions setUseTexture(boolean useTexture) {
        this.useTexture = useTexture;
        return this;
    }

    public PolylineOptions lineCapType(LineCapType type) {
        this.lineCapType = type;
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        this.lineJoinType = type;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }
}
