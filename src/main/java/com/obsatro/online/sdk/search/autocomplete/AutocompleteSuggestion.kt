package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.search.autocomplete.entity.Segment
import com.obsatro.online.sdk.search.autocomplete.information.InputSummary

import java.io.Serializable

/**
 * Holds autocomplete result information
 */
data class AutocompleteSuggestion(
        val summary: InputSummary,
        val segments: MutableList<Segment>
): Serializable
