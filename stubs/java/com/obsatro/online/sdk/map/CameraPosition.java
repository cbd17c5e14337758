/*
 * Stand-in for the bundled map SDK's CameraPosition (the SDK's map part is not in the tree): focus,
 * zoom and bearing of the map camera, made with builder().
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;

public final class CameraPosition {

    final LatLng focusPosition;
    final double zoom;
    final double bearing;

    private CameraPosition(LatLng focusPosition, double zoom, double bearing) {
        this.focusPosition = focusPosition;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng focusPosition = new LatLng(0, 0);
        private double zoom;
        private double bearing;

        public Builder focusPosition(LatLng focusPosition) {
            this.focusPosition = focusPosition;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(focusPosition, zoom, bearing);
        }
    }
}
