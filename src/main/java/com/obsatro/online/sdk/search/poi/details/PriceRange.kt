/*
 * Price information for a point; any field may be null when absent.
 */
package com.obsatro.online.sdk.search.poi.details

data class PriceRange(
    val value: Double?,
    val label: String?,
    val minValue: Double?,
    val maxValue: Double?
)
