package com.obsatro.online.sdk.common.location;

/**
 * A position with an accuracy radius in metres.
 */
public class LatLngAcc extends LatLng {

    private final float radius;

    public LatLngAcc(LatLng position, float radius) {
        super(position.getLatitude(), position.getLongitude());
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}
