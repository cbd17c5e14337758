package com.obsatro.online.sdk.search.api.fuzzy;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

import io.reactivex.Single;

/**
 * Fuzzy search API service.
 */
public interface FuzzySearchApi extends RxContext {

    /**
     * Sends a fuzzy search and returns results to the listener.
     *
     * @param fuzzySearchQuery fuzzy search input configuration
     * @param fuzzySearchResultListener listener for receiving results and errors
     */
    void fuzzySearch(FuzzySearchQuery fuzzySearchQuery, FuzzySearchResultListener fuzzySearchResultListener);

    /**
     * Sends a fuzzy search and returns a single fuzzy search response.
     *
     * @param fuzzySearchQuery fuzzy search input configuration
     *
     * @return {@link Single} observer
     */
    Single<FuzzySearchResponse> fuzzySearch(FuzzySearchQuery fuzzySearchQuery);

    /**
     * Cancels searching if any query is running.
     */
    void cancelSearchIfRunning();
}
