/*
 * Stand-in for the bundled map SDK's core NativeLayerSet (the SDK's map part is not in the tree):
 * a layer set given to NativeMapView.changeLayerSetVisibility. A type only: nothing in the tree
 * implements NativeMapView.
 */
package com.obsatro.core.maps;

public class NativeLayerSet {
}
