/*
 * Stand-in for the bundled map SDK's CallbackContainer (the SDK's common part is not in the tree):
 * the holder of NativeMapView's map-changed listeners. A type only: nothing in the tree implements
 * NativeMapView.
 */
package com.obsatro.online.sdk.common.callbacks;

public class CallbackContainer<T> {
}
