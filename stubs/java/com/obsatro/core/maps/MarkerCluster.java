/*
 * Stand-in for the bundled map SDK's core MarkerCluster (the SDK's map part is not in the tree): a
 * marker cluster, as NativeMapView's hit tests return them. A type only: nothing in the tree
 * implements NativeMapView.
 */
package com.obsatro.core.maps;

public class MarkerCluster {
}
