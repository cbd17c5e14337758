package com.obsatro.online.sdk.search.api.autocomplete;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface AutocompleteSearchResultListener {

    void onSearchResult(AutocompleteSearchResponse response);

    void onSearchError(SearchError error);
}
