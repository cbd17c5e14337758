/*
 * Rating summary for a point; any field may be null when absent.
 */
package com.obsatro.online.sdk.search.poi.details

data class Rating(
    val totalRatings: Int?,
    val value: Double?,
    val minValue: Double?,
    val maxValue: Double?
)
