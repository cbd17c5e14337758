/*
 * Stand-in for the bundled map SDK's MapState (the SDK's map part is not in the tree): the saved
 * view state the in-tree ChevronManager restores its chevrons from.
 */
package com.obsatro.online.sdk.map;

import java.util.List;

class MapState {
    List<Chevron> chevrons;
}
