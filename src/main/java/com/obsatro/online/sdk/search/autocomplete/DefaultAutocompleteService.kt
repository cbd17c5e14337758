/*
 * Runs an autocomplete search by converting the specification to the native query form, sending it
 * through NativeAutocompleteSearch, and mapping a successful response back to an
 * AutocompleteSuggestion inside a Try.
 */
package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.common.functional.Function1
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativeAutocompleteSearch
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse

class DefaultAutocompleteService(private val nativeAutocompleteSearch: NativeAutocompleteSearch) : AutocompleteService {

    override fun autocompleteSearch(specification: AutocompleteSpecification): Try<AutocompleteSuggestion> {
        val query = specification.toNativeModel()
        return nativeAutocompleteSearch.tryQuery(query).map(ResponseMapper)
    }

    /**
     * Stateless singleton adapter, so the response conversion can be passed to Try.map as a
     * Function1 without creating a new object per call.
     */
    private object ResponseMapper : Function1<AutocompleteSearchResponse, AutocompleteSuggestion> {
        override fun apply(response: AutocompleteSearchResponse): AutocompleteSuggestion = response.toApiModel()
    }

}
