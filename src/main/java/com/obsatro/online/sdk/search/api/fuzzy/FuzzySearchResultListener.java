package com.obsatro.online.sdk.search.api.fuzzy;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface FuzzySearchResultListener {

    void onSearchResult(FuzzySearchResponse response);

    void onSearchError(SearchError error);
}
