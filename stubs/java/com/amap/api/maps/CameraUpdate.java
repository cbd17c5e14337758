/*
 * Stand-in for the AMap SDK's CameraUpdate (the AMap SDK is not served): a move of the camera to a
 * target and zoom, or a zoom step.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition applyTo(CameraPosition camera) {
        return target != null
                ? new CameraPosition(target, zoom, camera.tilt, camera.bearing)
                : new CameraPosition(camera.target, camera.zoom + zoomBy, camera.tilt, camera.bearing);
    }
}
