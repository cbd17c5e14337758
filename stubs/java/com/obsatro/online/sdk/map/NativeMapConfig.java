/*
 * Stand-in for the bundled map SDK's NativeMapConfig (the SDK's map part is not in the tree): the
 * map settings given to NativeMapView.createMap. A type only: nothing in the tree implements
 * NativeMapView.
 */
package com.obsatro.online.sdk.map;

public class NativeMapConfig {
}
