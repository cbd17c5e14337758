/*
 * Listener that receives either a FuzzyOutcome or a SearchException.
 */
package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.search.SearchException

interface FuzzyOutcomeCallback {
    fun onSuccess(fuzzyOutcome: FuzzyOutcome)

    fun onError(error: SearchException)
}
