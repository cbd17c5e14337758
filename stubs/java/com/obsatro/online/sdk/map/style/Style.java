/*
 * Stand-in for the bundled map SDK's Style (the SDK's map part is not in the tree): a map style,
 * as NativeMapView.getStyle returns it. A type only: nothing in the tree implements NativeMapView.
 */
package com.obsatro.online.sdk.map.style;

public class Style {
}
