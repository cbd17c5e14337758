/*
 * Runs fuzzy searches through a NativeFuzzySearch. The listener route runs the query on a new
 * thread and delivers the result on the Android main thread, while the other route returns the
 * unscheduled Single for the caller to subscribe. One constructor makes the native instance from
 * the configuration. The no-argument constructor leaves it null, and the field is protected and
 * non-final so a subclass can supply its own. Every search and the cancel call dereference that
 * field.
 */
package com.obsatro.online.sdk.search.api.fuzzy;

import com.obsatro.online.sdk.search.NativeFuzzySearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Fuzzy search API service backed by {@link NativeFuzzySearch}.
 */
public class FuzzySearchApiImpl implements FuzzySearchApi {

    /**
     * Null after the no-argument constructor. It must be assigned before any search or cancel
     * call, or those calls throw NullPointerException.
     */
    protected NativeFuzzySearch fuzzySearch;

    public FuzzySearchApiImpl() {
        // Nothing to do here
    }

    public FuzzySearchApiImpl(OnlineSearchServiceConfiguration onlineSearchServiceConfig) {
        fuzzySearch = createFuzzySearch(onlineSearchServiceConfig);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Protected and called from the constructor, so an override runs before the subclass's own
     * field initializers and must not rely on them.
     */
    protected NativeFuzzySearch createFuzzySearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createFuzzySearch(config = " + config + ")");
        return NativeFuzzySearch.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .server(config.endpoint)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .sdkVersion(config.sdkVersion)
                .build();
    }

    @Override
    public void fuzzySearch(FuzzySearchQuery fuzzySearchQuery,
                            FuzzySearchResultListener fuzzySearchResultListener) {
        // The query runs on a new thread. On success only the response summary is logged, and
        // failures reach the listener wrapped in a SearchError; both callbacks run on the main
        // thread.
        fuzzySearch.query(fuzzySearchQuery)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(fuzzySearchResponse -> {
                    Timber.i("Fuzzy search was successful\n" + fuzzySearchResponse.getSummary());
                    fuzzySearchResultListener.onSearchResult(fuzzySearchResponse);
                }, throwable -> {
                    Timber.e(throwable, "Fuzzy search failed");
                    fuzzySearchResultListener.onSearchError(new SearchError(throwable));
                });
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        fuzzySearch.cancel();
    }

    @Override
    public Single<FuzzySearchResponse> fuzzySearch(FuzzySearchQuery fuzzySearchQuery) {
        Timber.v("fuzzySearch(searchQuery = " + fuzzySearchQuery + ")");
        // Returned without schedulers, so the caller decides where the query runs and where
        // results arrive.
        return fuzzySearch.query(fuzzySearchQuery);
    }
}
