package com.obsatro.online.sdk.search.poi.photos

/**
 * Mapped one-to-one onto Glide's disk cache strategies by toGlideModel.
 */
enum class DiskCacheStrategy {

    /**
     * Saves both raw and optimized images.
     */
    ALL,

    /**
     * Original image is stored in the cache.
     */
    RAW,

    /**
     * Optimized image is stored in the cache and will be reused later.
     */
    DECODED,

    /**
     * Caching is disabled.
     */
    NONE,
}
