/*
 * Serializable value for one autocomplete segment, typed by SegmentType and carrying its Match
 * list; AutocompleteSuggestion holds a list of these.
 */
package com.obsatro.online.sdk.search.autocomplete.entity

import java.io.Serializable

data class Segment(
        val id: String,
        val type: SegmentType,
        val value: String,
        val matches: MutableList<Match>,
        val matchedAlternativeName: String
): Serializable
