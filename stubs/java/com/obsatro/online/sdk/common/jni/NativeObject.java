/*
 * Stand-in for the bundled map SDK's NativeObject (the SDK's common part is not in the tree): an
 * object backed by native code; NativeMapView extends it. A type only: nothing in the tree
 * implements NativeMapView.
 */
package com.obsatro.online.sdk.common.jni;

public interface NativeObject {
}
