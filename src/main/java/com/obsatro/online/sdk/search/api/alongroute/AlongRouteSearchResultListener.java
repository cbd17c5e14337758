package com.obsatro.online.sdk.search.api.alongroute;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface AlongRouteSearchResultListener {

    void onSearchResult(AlongRouteSearchResponse response);

    void onSearchError(SearchError error);
}
