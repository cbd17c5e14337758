/*
 * Stand-in for the AMap SDK's BitmapDescriptor (the AMap SDK is not served): an image given to the
 * map, either a bitmap or the name of an asset.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final String assetName;

    BitmapDescriptor(Bitmap bitmap, String assetName) {
        this.bitmap = bitmap;
        this.assetName = assetName;
    }

    /** The bitmap, or null for an asset image (the stand-in draws lines without their texture). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
