/*
 * Describes where a fuzzy search should look: an optional position bias and bounding box, plus
 * sets of country codes and map code types. Because the constructor is internal, code outside this
 * module builds one through Builder, whose setters chain until build copies the current values.
 */
package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.common.location.BoundingBox
import com.obsatro.online.sdk.common.location.LatLngBias
import com.obsatro.online.sdk.search.location.MapCodeType

data class FuzzyLocationDescriptor internal constructor(
    val positionBias: LatLngBias?,
    val countryCodes: Set<String>,
    val boundingBox: BoundingBox?,
    val mapCodes: Set<MapCodeType>
) {

    class Builder {
        private var countryCodes: Set<String> = mutableSetOf()
        private var mapCodes: Set<MapCodeType> = mutableSetOf()
        private var positionBias: LatLngBias? = null
        private var boundingBox: BoundingBox? = null

        /**
         * Last call wins here and for boundingBox, unlike the set setters.
         */
        fun positionBias(positionBias: LatLngBias) = apply { this.positionBias = positionBias }

        /**
         * Accumulates across calls and drops duplicates, e.g. {"NL"} then {"NL","DE"} leaves
         * {"NL","DE"}.
         */
        fun countryCodes(countryCodes: Set<String>) = apply { this.countryCodes += countryCodes }

        fun boundingBox(boundingBox: BoundingBox) = apply { this.boundingBox = boundingBox }

        /**
         * Also accumulates, and folding the list into the set keeps each map code type once.
         */
        fun mapCodes(mapCodes: List<MapCodeType>) = apply { this.mapCodes += mapCodes }

        fun build() = FuzzyLocationDescriptor(
            positionBias, countryCodes, boundingBox, mapCodes
        )
    }
}
