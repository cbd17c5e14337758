/*
 * Stand-in for the bundled map SDK's circle overlay (the SDK's map part is not in the tree): centre,
 * radius in metres and fill colour of a circle.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;

public class CircleBuilder {

    final LatLng position;
    final double radius;
    int color;

    public CircleBuilder(LatLng position, double radius) {
        this.position = position;
        this.radius = radius;
    }

    public CircleBuilder color(int color) {
        this.color = color;
        return this;
    }
}
