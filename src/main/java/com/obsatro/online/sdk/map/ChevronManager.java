/*
 * Keeps the chevrons added to the map and passes tracking and bearing smoothing calls on to the
 * map view controller. Adding a chevron builds it, attaches it to the map's native object,
 * registers its GPS indicator icons with the map, and only then puts it in the list. A second add
 * is refused while one chevron is listed. Starting tracking tells the tracking controller before
 * the map follows the chevron's native handle, and stopping does the same two steps in reverse
 * order.
 */
package com.obsatro.online.sdk.map;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class ChevronManager implements DrivingSettings {
    private TrackingController trackingController;
    private MapViewController mapViewController;
    private List<Chevron> chevrons;

    public ChevronManager(final TrackingController trackingController, final MapViewController mapViewController) {
        this.trackingController = trackingController;
        this.mapViewController = mapViewController;
        this.chevrons = new ArrayList<>();
    }

    @Override
    public Chevron addChevron(final ChevronBuilder chevronBuilder) {
        // The check runs before building, so a refused add never creates or attaches a second
        // chevron.
        ensureNoChevron();

        final ChevronImpl chevron = (ChevronImpl) chevronBuilder.build();
        chevron.attach(mapViewController.getNativeObject());
        registerGpsIndicatorIcons(chevron);
        chevrons.add(chevron);
        Timber.v("addChevron(chevronBuilder = " + chevronBuilder + ") result " + chevron);
        return chevron;
    }

    private void ensureNoChevron() {
        // Any non-empty list throws, so at most one chevron is held until it is removed.
        if (!chevrons.isEmpty()) {
            throw new RuntimeException("At this moment, only one chevron can be added. You have already added a chevron, please remove it to add a new one.");
        }
    }

    private void registerGpsIndicatorIcons(final ChevronImpl chevron) {
        Timber.v("registerGpsIndicatorIcon(" + chevron + ")");
        // Each icon is optional and is skipped when null; its double scale is narrowed to float
        // for addIcon.
        if (chevron.getGpsIndicatorIcon() != null) {
            mapViewController.addIcon(chevron.getGpsIndicatorIcon(), (float) chevron.getGpsIndicatorIcon().getScale());
            Timber.d("GPS indicator icon added");
        }
        if (chevron.getDimmedGpsIndicatorIcon() != null) {
            mapViewController.addIcon(chevron.getDimmedGpsIndicatorIcon(), (float) chevron.getDimmedGpsIndicatorIcon().getScale());
            Timber.d("Dimmed GPS indicator icon added");
        }
    }

    @Override
    public List<Chevron> getChevrons() {
        return chevrons;
    }

    @Override
    public void removeChevron(final Chevron chevron) {
        Timber.v("removeChevron(chevron = " + chevron + ")");
        // The result of remove is ignored, so the chevron is disposed even if it was not in the
        // list.
        chevrons.remove(chevron);
        chevron.dispose();
    }

    @Override
    public void removeChevrons() {
        Timber.v("removeChevrons()");
        for (Chevron chevron : chevrons) {
            chevron.dispose();
        }
        // The list is cleared after the loop, because removing entries while iterating over the
        // list would throw.
        chevrons.clear();
    }

    @Override
    public void startTracking(final Chevron chevron) {
        Timber.v("startTracking(chevron = " + chevron + ")");

        trackingController.onTrackingStarted();
        final long nativeHandle = chevron.getNativeHandle();
        mapViewController.startTracking(nativeHandle);
    }

    @Override
    public void stopTracking() {
        Timber.v("stopTracking()");
        mapViewController.stopTracking();
        trackingController.onTrackingStopped();
    }

    @Override
    public boolean isTracking() {
        Timber.v("isTracking()");
        return mapViewController.isTracking();
    }

    @Override
    public void enableMapBearingSmoothing(long smoothingRatio) {
        mapViewController.enableMapBearingSmoothing(smoothingRatio);
    }

    @Override
    public void disableMapBearingSmoothing() {
        mapViewController.disableMapBearingSmoothing();
    }

    @Override
    public void onViewStateRestored(MapState mapState) {
        // Takes the saved list by reference, so later adds and removes also change
        // mapState.chevrons.
        chevrons = mapState.chevrons;
    }
}
