/*
 * Stand-in for the bundled map SDK's RouteBuilder (the SDK's map part is not in the tree): the
 * points of a route.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteBuilder {

    final List<LatLng> coordinates;

    public RouteBuilder(List<LatLng> coordinates) {
        this.coordinates = new ArrayList<>(coordinates);
    }
}
