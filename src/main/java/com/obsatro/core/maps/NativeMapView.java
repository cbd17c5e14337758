/*
 * Contract for a map view backed by a native object. It covers lifecycle and surface handling,
 * shapes, markers and routes, camera reads and moves, base-map and traffic layer switches, style
 * loading and map-change listeners. Shapes and markers are identified by the long ids their add
 * methods return, and routes by int ids. Screen-point queries turn x/y positions back into lists
 * of those ids.
 */
package com.obsatro.core.maps;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.view.Surface;

import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.NativeMapConfig;
import com.obsatro.online.sdk.map.style.Style;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncident;

import java.util.List;

public interface NativeMapView extends NativeObject {
    /**
     * onResume, onPause and onDestroy are lifecycle hooks with no arguments.
     */
    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Receives the Surface to draw on along with the AssetManager and config. updateSurface and
     * destroySurface later swap or release the surface.
     */
    void createMap(Surface surface, AssetManager assetManager, NativeMapConfig nativeMapConfig);

    void setAnimatedMarkerImage(long markerId, String iconName, float scale, byte[] image, int size);

    /**
     * addPolyline, addPolygon and addCircle each return a long id of the same type that
     * removeShape takes. removeAllShapes needs no id.
     */
    long addPolyline(double[] coordinates, float width, float opacity, int color);

    void removeShape(long shapeId);

    void removeAllShapes();

    long addPolygon(double[] coordinates, float opacity, int color, int outlineColor);

    /**
     * Unlike the coordinate arrays of polylines and polygons, a circle takes its centre as
     * separate latitude and longitude values plus a radius.
     */
    long addCircle(double latitude, double longitude, double radius, float opacity, float outlineWidth, boolean filled,
            int color, int outlineColor);

    /**
     * Returns a long marker id, and setAnimatedMarkerImage later takes that id to change the
     * image.
     */
    long addAnimatedMarker(double latitude, double longitude, String iconName, float scale, byte[] image, int size,
            boolean draggable, boolean selected);

    void updateSurface(Surface surface);

    void setGestureInProgress(boolean inProgress);

    void destroySurface();

    void setPadding(double top, double left, double bottom, double right);

    void moveMarker(long markerId, double latitude, double longitude);

    /**
     * The returned id feeds moveMarker, removeMarker, setMarkerImage, zoomToMarkers and
     * startTracking.
     */
    long addMarker(double latitude, double longitude, String iconName, int width, int height, float scale,
            byte[] image, int size, boolean draggable, boolean selected);

    /**
     * Stores an image under a name and returns no id.
     */
    void addIcon(String name, int width, int height, float scale, byte[] image);

    /**
     * Reports its outcome as a boolean, whereas removeMarkers returns a long.
     */
    boolean removeMarker(long markerId);

    long removeMarkers();

    void setMarkerImage(long markerId, String iconName, int width, int height, float scale, byte[] image, int size);

    void zoomToMarkers(long[] markerIds);

    void setMarkerClustering(boolean enabled);

    /**
     * An overload of the call above that also takes a radius and threshold.
     */
    void setMarkerClustering(boolean enabled, int radius, int threshold);

    /**
     * Each of these queries takes a screen position as doubles. Most return lists of ids, but the
     * cluster query returns MarkerCluster objects.
     */
    List<Long> getMarkersByScreenPoint(double x, double y);

    List<MarkerCluster> getMarkerClustersByScreenPoint(double x, double y);

    List<Long> getCirclesByScreenPoint(double x, double y);

    List<Long> getPolylinesByScreenPoint(double x, double y);

    List<Long> getPolygonsByScreenPoint(double x, double y);

    List<Long> getRoutesByScreenPoint(double x, double y);

    boolean hasRenderedFeatures(double x, double y);

    /**
     * Returns features as a FeatureCollection limited to the given layerIds, either near a point
     * within a radius or inside the screen box below.
     */
    FeatureCollection getRawRenderedFeaturesByScreenPoint(double x, double y, int radius, List<String> layerIds);

    FeatureCollection getRawRenderedFeaturesInScreenBox(double left, double top, double right, double bottom,
            List<String> layerIds);

    void render();

    void invalidateMap();

    double getBearing();

    /**
     * setBearing and the second setZoom overload take a screen pivot and a long duration, while
     * the first setZoom takes only the level.
     */
    void setBearing(double bearing, double pivotX, double pivotY, long duration);

    double getZoom();

    void setZoom(double zoom);

    void setZoom(double zoom, double pivotX, double pivotY, long duration);

    LatLng getLatLng();

    /**
     * flyTo aims at one point at a given zoom, while flyToBounds takes two corners instead of a
     * zoom. Both also take bearing, pitch and duration.
     */
    void flyTo(LatLng target, double zoom, double bearing, double pitch, long duration);

    void flyToBounds(LatLng first, LatLng second, double bearing, double pitch, long duration);

    void cancelTransitions();

    void enableMapBearingSmoothing(long duration);

    void disableMapBearingSmoothing();

    void setPitch(double pitch);

    double getPitch();

    void setPitch(double pitch, long duration);

    void moveBy(double dx, double dy, long duration);

    /**
     * Limits are set with setMinZoom and setMaxZoom, but read back through the differently named
     * getRendererMinZoom and getRendererMaxZoom.
     */
    void setMinZoom(double zoom);

    double getRendererMinZoom();

    void setMaxZoom(double zoom);

    double getRendererMaxZoom();

    /**
     * Converts screen pixels to a LatLng. pixelForLatLng does the reverse, taking doubles and
     * returning a PointF.
     */
    LatLng getLatLngFromPx(float x, float y);

    PointF pixelForLatLng(double latitude, double longitude);

    /**
     * Returns the bounds as an array, while setCurrentBounds takes a List.
     */
    LatLng[] getCurrentBounds();

    void setCurrentBounds(List<LatLng> bounds);

    void setMaxBounds(LatLng first, LatLng second);

    double getZoomLevelForBounds(LatLng first, LatLng second);

    void zoomOut();

    void zoomIn();

    /**
     * The two getters return style strings of the same type that turnOnTrafficFlowVector and
     * turnOnTrafficFlowRaster accept.
     */
    String getTrafficVectorFlowStyle();

    String getTrafficRasterFlowStyle();

    /**
     * Vector and raster each have None, Hybrid, Labels, plain on and off switches.
     */
    void turnOnVectorNone();

    void turnOnVectorHybrid();

    void turnOnVectorLabels();

    void turnOnVector();

    void turnOffVector();

    void turnOnRasterNone();

    void turnOnRasterHybrid();

    void turnOnRasterLabels();

    void turnOnRaster();

    void turnOffRaster();

    void turnOnTrafficIncidentsVector();

    void turnOffTrafficIncidentsVector();

    void turnOnTrafficFlowVector(String style);

    void turnOffTrafficFlowVector();

    void turnOnTrafficIncidentsRaster();

    void turnOffTrafficIncidentsRaster();

    void turnOnTrafficFlowRaster(String style);

    void turnOffTrafficFlowRaster();

    /**
     * Routes use int ids, unlike the long ids of shapes and markers. Every setRoute method and
     * removeRoute takes this id.
     */
    int addRoute(double[] coordinates, String style, String name);

    void removeRoute(int routeId);

    void removeAllRoutes();

    void setRouteOutlineColor(int routeId, int color);

    void setRouteStyle(int routeId, String style);

    void setRouteWidth(int routeId, float width);

    void setRouteCapType(int routeId, String capType);

    void setRouteDashArray(int routeId, float[] dashArray);

    void setRouteJoinType(int routeId, String joinType);

    void setRouteFillColor(int routeId, int color);

    void bringRouteToFront(int routeId);

    void displayRouteOverview(int routeId);

    void displayAllRoutesOverview();

    /**
     * These four queries mirror the traffic turnOn and turnOff pairs above.
     */
    boolean isTrafficFlowVectorEnabled();

    boolean isTrafficFlowRasterEnabled();

    boolean isTrafficIncidentsVectorEnabled();

    boolean isTrafficIncidentsRasterEnabled();

    /**
     * Looks up traffic data at a screen point within a radius.
     */
    List<TrafficIncident> getTrafficIncidents(double x, double y, int radius);

    List<TrafficFlow> getTrafficFlow(double x, double y, int radius);

    Style getStyle();

    void loadStyle(String style);

    /**
     * Overloads take a style name or raw JSON, optionally with LayerSetConfigValue entries.
     */
    void loadStyle(String style, LayerSetConfigValue[] layerSetConfigValues);

    void loadStyleJson(String styleJson);

    void loadStyleJson(String styleJson, LayerSetConfigValue[] layerSetConfigValues);

    void loadDefaultStyle();

    /**
     * The native config is passed around as a raw long handle.
     */
    void setNativeConfigHandle(long handle);

    long getNativeConfigHandle();

    void setLanguage(String language);

    String getMapTilesType();

    String getMapLayersType();

    void setGeopoliticalView(String view);

    /**
     * Tracking takes a marker id, and stopTracking needs none.
     */
    void startTracking(long markerId);

    void stopTracking();

    boolean isTracking();

    /**
     * Listeners are added and removed one at a time, and getMapChangedListener returns the
     * container that holds them.
     */
    void addMapChangedListener(NativeOnMapChangedListener nativeOnMapChangedListener);

    void removeMapChangedListener(NativeOnMapChangedListener nativeOnMapChangedListener);

    CallbackContainer<NativeOnMapChangedListener> getMapChangedListener();

    /**
     * Returns a boxed Boolean rather than a primitive, so code that unboxes the result should
     * allow for null.
     */
    Boolean changeLayerSetVisibility(NativeLayerSet nativeLayerSet, boolean visible);
}
