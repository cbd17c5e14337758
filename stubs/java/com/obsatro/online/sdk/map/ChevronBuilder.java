/*
 * Stand-in for the bundled map SDK's ChevronBuilder (the SDK's map part is not in the tree): what
 * the in-tree ChevronManager builds a chevron from.
 */
package com.obsatro.online.sdk.map;

interface ChevronBuilder {
    Chevron build();
}
