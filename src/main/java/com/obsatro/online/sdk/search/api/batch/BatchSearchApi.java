package com.obsatro.online.sdk.search.api.batch;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

import io.reactivex.Single;

/**
 * Batch search API service.
 */
public interface BatchSearchApi extends RxContext {

    /**
     * Sends a batch search and returns results to the listener.
     *
     * @param batchSearchQuery batch search input query
     * @param batchSearchResultListener listener for receiving results and errors
     */
    void batchSearch(BatchSearchQuery batchSearchQuery, BatchSearchResultListener batchSearchResultListener);

    /**
     * Sends a batch search and returns results with a {@link Single} observer.
     *
     * @param batchSearchQuery batch search input query
     * @return Single responsible for emitting results
     */
    Single<BatchSearchResponse> batchSearch(BatchSearchQuery batchSearchQuery);

    /**
     * Cancels searching if any query is running
     */
    void cancelSearchIfRunning();
}
