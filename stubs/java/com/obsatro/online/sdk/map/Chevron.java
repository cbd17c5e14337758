/*
 * Stand-in for the bundled map SDK's Chevron (the SDK's map part is not in the tree): the position
 * marker that the in-tree ChevronManager adds and tracks.
 */
package com.obsatro.online.sdk.map;

interface Chevron {
    void dispose();

    long getNativeHandle();
}
