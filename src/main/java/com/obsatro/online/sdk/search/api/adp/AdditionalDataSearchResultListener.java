package com.obsatro.online.sdk.search.api.adp;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface AdditionalDataSearchResultListener {

    void onSearchResult(AdditionalDataSearchResponse response);

    void onSearchError(SearchError error);
}
