/*
 * One operation: a fuzzy search from a specification, its outcome wrapped in Try.
 */
package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.common.functional.Try

/**
 * Runs a fuzzy search.
 */
interface FuzzySearchService {

    fun search(fuzzySearchSpecification: FuzzySearchSpecification): Try<FuzzyOutcome>
}
