/*
 * Wraps a NativeBatchSearch built from the service configuration and offers it two ways. The
 * listener call runs the query on a new thread and reports back on the Android main thread. The
 * other call hands the raw Single to the caller to schedule. Both routes and cancelSearchIfRunning
 * go through the one native instance made in the constructor, so a cancel applies to whatever
 * query that instance is running.
 */
package com.obsatro.online.sdk.search.api.batch;

import com.obsatro.online.sdk.search.NativeBatchSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Batch search API service backed by {@link NativeBatchSearch}.
 */
public class BatchSearchApiImpl implements BatchSearchApi {

    /**
     * Built once in the constructor and shared by every query and cancel call on this object.
     */
    private final NativeBatchSearch batchSearch;

    public BatchSearchApiImpl(OnlineSearchServiceConfiguration onlineSearchServiceConfig) {
        batchSearch = createBatchSearch(onlineSearchServiceConfig);
    }

    /**
     * Copies the key, API version, client id, client version, SDK version and endpoint from the
     * configuration. The whole configuration is also logged at verbose level.
     */
    private NativeBatchSearch createBatchSearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createBatchSearch(config = " + config + ")");
        return NativeBatchSearch.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .sdkVersion(config.sdkVersion)
                .server(config.endpoint)
                .build();
    }

    @Override
    public void batchSearch(BatchSearchQuery batchSearchQuery, BatchSearchResultListener batchSearchResultListener) {
        // The query runs on the working scheduler and both callbacks run on the result scheduler,
        // so the listener is called on the main thread. Any failure reaches the listener wrapped
        // in a SearchError rather than as the raw throwable.
        batchSearch.query(batchSearchQuery)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(batchSearchResponse -> {
                    Timber.i("Batch search was successful\n" + batchSearchResponse);
                    batchSearchResultListener.onSearchResult(batchSearchResponse);
                }, throwable -> {
                    Timber.e(throwable, "Batch search failed");
                    batchSearchResultListener.onSearchError(new SearchError(throwable));
                });
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        batchSearch.cancel();
    }

    @Override
    public Single<BatchSearchResponse> batchSearch(BatchSearchQuery batchSearchQuery) {
        Timber.v("batchSearch(query = " + batchSearchQuery + ")");
        // Unlike the listener variant, no schedulers are applied here, so the caller picks the
        // threads when subscribing.
        return batchSearch.query(batchSearchQuery);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // Schedulers.newThread starts a fresh thread for each worker, so each listener search gets
        // its own thread.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
