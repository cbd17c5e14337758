/*
 * Serializable value pairing an offset with a length, used as the element type of Segment.matches.
 */
package com.obsatro.online.sdk.search.autocomplete.entity

import java.io.Serializable

data class Match(
        val offset: Int,
        val length: Int
): Serializable
