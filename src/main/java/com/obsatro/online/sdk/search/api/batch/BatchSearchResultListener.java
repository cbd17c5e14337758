package com.obsatro.online.sdk.search.api.batch;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface BatchSearchResultListener {

    void onSearchResult(BatchSearchResponse response);

    void onSearchError(SearchError error);
}
