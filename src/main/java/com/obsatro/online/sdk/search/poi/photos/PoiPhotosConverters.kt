/*
 * Translates SDK disk cache strategies into Glide's DiskCacheStrategy values.
 */
package com.obsatro.online.sdk.search.poi.photos

import com.bumptech.glide.load.engine.DiskCacheStrategy as GlideDiskCacheStrategy

fun DiskCacheStrategy.toGlideModel(): GlideDiskCacheStrategy =
    when (this) {
        DiskCacheStrategy.ALL -> GlideDiskCacheStrategy.ALL
        // Glide names raw data DATA and decoded images RESOURCE.
        DiskCacheStrategy.RAW -> GlideDiskCacheStrategy.DATA
        DiskCacheStrategy.DECODED -> GlideDiskCacheStrategy.RESOURCE
        DiskCacheStrategy.NONE -> GlideDiskCacheStrategy.NONE
    }
