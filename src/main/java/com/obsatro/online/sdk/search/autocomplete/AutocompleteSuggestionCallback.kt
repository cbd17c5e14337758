/*
 * Callback contract that receives either a finished AutocompleteSuggestion or a SearchException
 * describing the failure.
 */
package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.search.SearchException

interface AutocompleteSuggestionCallback {
    fun onSuccess(autocompleteSuggestion: AutocompleteSuggestion)
    fun onError(error: SearchException)
}
