/*
 * Stand-in for Google Maps' CameraUpdate (Google Play services maps are not served): a move of the
 * camera to a target and zoom, or a zoom step.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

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
