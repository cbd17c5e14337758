/*
 * Pairs left and right range strings with nullable start and end segment coordinates in a
 * Serializable value.
 */
package com.obsatro.online.sdk.search.location

import com.obsatro.online.sdk.common.location.LatLng

import java.io.Serializable

data class AddressRanges(
    val rangeLeft: String,
    val rangeRight: String,
    val streetSegmentStart: LatLng?,
    val streetSegmentEnd: LatLng?
) : Serializable
