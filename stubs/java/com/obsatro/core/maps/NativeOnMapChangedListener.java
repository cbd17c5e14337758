/*
 * Stand-in for the bundled map SDK's core NativeOnMapChangedListener (the SDK's map part is not in
 * the tree): a map-changed listener given to NativeMapView. A type only: nothing in the tree
 * implements NativeMapView.
 */
package com.obsatro.core.maps;

public interface NativeOnMapChangedListener {
}
