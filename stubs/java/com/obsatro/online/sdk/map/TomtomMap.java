/*
 * Stand-in for the bundled map SDK's TomtomMap (the SDK's map part is not in the tree): keeps the
 * markers, routes, circles and camera the app puts on the map and has its MapView redraw them.
 */
package com.obsatro.online.sdk.map;

import java.util.ArrayList;
import java.util.List;

public class TomtomMap {

    final List<MarkerBuilder> markers = new ArrayList<>();
    final List<RouteBuilder> routes = new ArrayList<>();
    final List<CircleBuilder> circles = new ArrayList<>();
    CameraPosition camera = CameraPosition.builder().zoom(3).build();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();

    TomtomMap(MapView view) {
        this.view = view;
    }

    /** The stand-in draws no my-location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** The stand-in has no renderer that writes logs. */
    public void collectLogsToFile(String path) {
    }

    /** Nothing in the stand-in waits for a permission. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addMarker(MarkerBuilder marker) {
        markers.add(marker);
        view.invalidate();
    }

    public void addRoute(RouteBuilder route) {
        routes.add(route);
        view.invalidate();
    }

    public void addCircle(CircleBuilder circle) {
        circles.add(circle);
        view.invalidate();
    }

    /** Removes the markers, routes and circles; the camera stays. */
    public void clear() {
        markers.clear();
        routes.clear();
        circles.clear();
        view.invalidate();
    }

    public void centerOn(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    public void zoomIn() {
        zoomBy(1);
    }

    public void zoomOut() {
        zoomBy(-1);
    }

    private void zoomBy(double step) {
        centerOn(CameraPosition.builder().focusPosition(camera.focusPosition)
                .zoom(camera.zoom + step).bearing(camera.bearing).build());
    }
}
