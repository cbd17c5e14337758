package com.obsatro.online.sdk.search.poi.photos

/**
 * A class that holds information about the caching strategy
 * of a POI Service that downloads photos.
 */
data class PoiPhotoCacheStrategy(
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE,
    val enableMemoryCaching: Boolean = false
) {
    /**
     * Disk caching stays NONE.
     */
    constructor(enableMemoryCaching: Boolean) : this(DiskCacheStrategy.NONE, enableMemoryCaching)

    /**
     * Memory caching stays off.
     */
    constructor(diskCacheStrategy: DiskCacheStrategy) : this(diskCacheStrategy, false)
}
