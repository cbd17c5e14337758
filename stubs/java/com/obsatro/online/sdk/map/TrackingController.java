/*
 * Stand-in for the bundled map SDK's TrackingController (the SDK's map part is not in the tree):
 * what the in-tree ChevronManager tells when tracking starts and stops.
 */
package com.obsatro.online.sdk.map;

interface TrackingController {
    void onTrackingStarted();

    void onTrackingStopped();
}
