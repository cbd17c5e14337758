/*
 * Stand-in for Google Maps' GoogleMapOptions (Google Play services maps are not served): the first
 * camera of a map view.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {

    CameraPosition camera;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }
}
