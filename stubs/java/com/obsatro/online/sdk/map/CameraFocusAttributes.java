/*
 * Stand-in for the bundled map SDK's CameraFocusAttributes (the SDK's map part is not in the tree):
 * the styleable indexes that the in-tree CameraFocusStyleables gives.
 */
package com.obsatro.online.sdk.map;

interface CameraFocusAttributes {
    int getTopLeftLatitude();

    int getTopLeftLongitude();

    int getBottomRightLatitude();

    int getBottomRightLongitude();

    int getPitch();

    int getBearing();
}
