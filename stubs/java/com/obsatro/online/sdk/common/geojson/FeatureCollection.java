/*
 * Stand-in for the bundled map SDK's FeatureCollection (the SDK's common part is not in the tree):
 * GeoJSON features, as NativeMapView's hit tests return them. A type only: nothing in the tree
 * implements NativeMapView.
 */
package com.obsatro.online.sdk.common.geojson;

public class FeatureCollection {
}
