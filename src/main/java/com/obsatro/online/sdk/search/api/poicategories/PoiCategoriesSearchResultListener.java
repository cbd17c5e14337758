package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

/**
 * Receives the response of a search, or the error it failed with.
 */
public interface PoiCategoriesSearchResultListener {

    void onSearchResult(PoiCategoriesResponse response);

    void onSearchError(SearchError error);
}
