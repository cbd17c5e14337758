/*
 * Stand-in for the bundled map SDK's OnMapReadyCallback (the SDK's map part is not in the tree).
 */
package com.obsatro.online.sdk.map;

public interface OnMapReadyCallback {
    void onMapReady(TomtomMap tomtomMap);
}
