/*
 * Stand-in for the AMap SDK's AMapOptions (the AMap SDK is not served): the first camera of a map
 * view.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class AMapOptions {

    CameraPosition camera;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }
}
