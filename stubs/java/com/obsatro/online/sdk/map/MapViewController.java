/*
 * Stand-in for the bundled map SDK's MapViewController (the SDK's map part is not in the tree): the
 * renderer calls the in-tree ChevronManager makes.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.core.maps.NativeMapView;

interface MapViewController {
    NativeMapView getNativeObject();

    void addIcon(Icon icon, float scale);

    void startTracking(long markerId);

    void stopTracking();

    boolean isTracking();

    void enableMapBearingSmoothing(long smoothingRatio);

    void disableMapBearingSmoothing();
}
