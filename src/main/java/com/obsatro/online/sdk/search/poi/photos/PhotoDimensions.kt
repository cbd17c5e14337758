/*
 * Requested photo size, sent as height and width query parameters.
 */
package com.obsatro.online.sdk.search.poi.photos

data class PhotoDimensions(
    val width: Int,
    val height: Int
)
