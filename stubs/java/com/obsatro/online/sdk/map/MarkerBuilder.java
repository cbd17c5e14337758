/*
 * Stand-in for the bundled map SDK's MarkerBuilder (the SDK's map part is not in the tree): the
 * position and icon of a marker.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;

public class MarkerBuilder {

    final LatLng position;
    Icon icon;

    public MarkerBuilder(LatLng position) {
        this.position = position;
    }

    public MarkerBuilder icon(Icon icon) {
        this.icon = icon;
        return this;
    }
}
