/*
 * Stand-in for the bundled map SDK's DrivingSettings (the SDK's map part is not in the tree): the
 * chevron settings that the in-tree ChevronManager implements.
 */
package com.obsatro.online.sdk.map;

import java.util.List;

interface DrivingSettings {
    Chevron addChevron(ChevronBuilder chevronBuilder);

    List<Chevron> getChevrons();

    void removeChevron(Chevron chevron);

    void removeChevrons();

    void startTracking(Chevron chevron);

    void stopTracking();

    boolean isTracking();

    void enableMapBearingSmoothing(long smoothingRatio);

    void disableMapBearingSmoothing();

    void onViewStateRestored(MapState mapState);
}
