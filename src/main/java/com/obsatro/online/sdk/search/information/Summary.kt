/*
 * Holds a query's text, type, timing, counts, offset and fuzzy level as one Serializable value.
 */
package com.obsatro.online.sdk.search.information

import com.obsatro.online.sdk.common.location.LatLng

import java.io.Serializable

/**
 * Only positionBias is nullable.
 */
data class Summary(
        val query: String,
        val queryType: String,
        val queryTime: Int,
        val numResults: Int,
        val offset: Int,
        val totalResults: Int,
        val fuzzyLevel: Int,
        val positionBias: LatLng?
) : Serializable
