package com.obsatro.online.sdk.search.api.geometry;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface GeometrySearchResultListener {

    void onSearchResult(GeometrySearchResponse response);

    void onSearchError(SearchError error);
}
