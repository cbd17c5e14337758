package com.obsatro.online.sdk.common.location;

import java.io.Serializable;

/**
 * A position to bias results towards, within a radius in metres (0: no radius).
 */
public class LatLngBias implements Serializable {

    private final LatLng position;
    private final double radius;

    public LatLngBias(LatLng position, double radius) {
        this.position = position;
        this.radius = radius;
    }

    public LatLng getPosition() {
        return position;
    }

    public double getRadius() {
        return radius;
    }
}
