package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.search.information.Summary
import java.io.Serializable

/**
 *  Places information of the fuzzy search outcome
 */
data class FuzzyOutcome(
    /**
     * [summary] Data about response such as offset, number of hits, time it took to process data
     */
    val summary: Summary,
    /**
     * [fuzzyDetailsList] List of fuzzy containing details about all results
     */
    val fuzzyDetailsList: List<FuzzySearchDetails>
) : Serializable
