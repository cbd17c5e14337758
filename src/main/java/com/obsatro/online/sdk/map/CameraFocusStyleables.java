/*
 * Maps each camera focus area attribute (the top-left and bottom-right corner coordinates, plus
 * pitch and bearing) to its index in the MapFragment styleable array, so code that reads the
 * styled attributes can get these indexes through CameraFocusAttributes.
 */
package com.obsatro.online.sdk.map;

class CameraFocusStyleables implements CameraFocusAttributes {

    @Override
    public int getTopLeftLatitude() {
        return R.styleable.MapFragment_cameraFocusAreaTopLeftLatitude;
    }

    @Override
    public int getTopLeftLongitude() {
        return R.styleable.MapFragment_cameraFocusAreaTopLeftLongitude;
    }

    @Override
    public int getBottomRightLatitude() {
        return R.styleable.MapFragment_cameraFocusAreaBottomRightLatitude;
    }

    @Override
    public int getBottomRightLongitude() {
        return R.styleable.MapFragment_cameraFocusAreaBottomRightLongitude;
    }

    @Override
    public int getPitch() {
        return R.styleable.MapFragment_cameraFocusAreaPitch;
    }

    @Override
    public int getBearing() {
        return R.styleable.MapFragment_cameraFocusAreaBearing;
    }
}
