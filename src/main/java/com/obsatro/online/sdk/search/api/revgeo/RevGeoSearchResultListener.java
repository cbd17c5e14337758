package com.obsatro.online.sdk.search.api.revgeo;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface RevGeoSearchResultListener {

    void onSearchResult(ReverseGeocoderSearchResponse response);

    void onSearchError(SearchError error);
}
