/*
 * Holds a code's type, full form, territory and short part serializably.
 */
package com.obsatro.online.sdk.search.location

import java.io.Serializable

data class MapCode(
    val type: MapCodeType,
    val fullMapCode: String,
    val territory: String,
    val code: String
) : Serializable
