/*
 * Runs an autocomplete search for a specification. The suggestion is returned in a Try, which
 * holds a failure as a value; Singles.from can turn that Try into a Single.
 */
package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.common.functional.Try

/**
 * Runs an autocomplete search.
 */
interface AutocompleteService {

    fun autocompleteSearch(specification: AutocompleteSpecification): Try<AutocompleteSuggestion>
}
