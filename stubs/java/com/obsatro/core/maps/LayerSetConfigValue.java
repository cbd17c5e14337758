/*
 * Stand-in for the bundled map SDK's core LayerSetConfigValue (the SDK's map part is not in the
 * tree): a layer-set setting given to NativeMapView.loadStyle. A type only: nothing in the tree
 * implements NativeMapView.
 */
package com.obsatro.core.maps;

public class LayerSetConfigValue {
}
