/*
 * Stand-in for the bundled map SDK's TrafficFlow (the SDK's map part is not in the tree): a
 * traffic-flow item, as NativeMapView returns them. A type only: nothing in the tree implements
 * NativeMapView.
 */
package com.obsatro.online.sdk.map.traffic;

public class TrafficFlow {
}
