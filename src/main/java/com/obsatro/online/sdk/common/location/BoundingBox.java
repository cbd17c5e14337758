/*
 * An area given by its top-left and bottom-right corners, kept as two immutable LatLng fields with
 * getters; it is Serializable so it can travel with requests.
 */
package com.obsatro.online.sdk.common.location;

import java.io.Serializable;

/**
 * An area between its top-left and bottom-right corners.
 */
public class BoundingBox implements Serializable {

    private final LatLng topLeft;
    private final LatLng bottomRight;

    /**
     * The corners are stored as given, with no check of their order or for null.
     */
    public BoundingBox(LatLng topLeft, LatLng bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public LatLng getTopLeft() {
        return topLeft;
    }

    public LatLng getBottomRight() {
        return bottomRight;
    }
}
