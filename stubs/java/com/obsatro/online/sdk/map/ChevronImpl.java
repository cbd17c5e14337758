/*
 * Stand-in for the bundled map SDK's ChevronImpl (the SDK's map part is not in the tree): the
 * chevron calls the in-tree ChevronManager makes. No chevron is ever built in the app.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.core.maps.NativeMapView;

abstract class ChevronImpl implements Chevron {
    abstract void attach(NativeMapView nativeMapView);

    abstract Icon getGpsIndicatorIcon();

    abstract Icon getDimmedGpsIndicatorIcon();
}
