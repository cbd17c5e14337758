package com.obsatro.online.sdk.search.autocomplete.information

import com.obsatro.online.sdk.common.location.LatLngBias

import java.io.Serializable

/**
 * Holds summary about the input request
 */
data class InputSummary(
        val input: String,
        val positionBias: LatLngBias?
): Serializable
