/*
 * Performs searches within a geometry using a NativeGeometrySearch configured with only the API
 * key, API version and endpoint from the service configuration. The listener variant runs the
 * query on a new thread and calls back on the Android main thread with either the result or a
 * SearchError. The Single variant returns the query unscheduled. The single native instance is
 * shared by both variants and by cancelSearchIfRunning.
 */
package com.obsatro.online.sdk.search.api.geometry;

import com.obsatro.online.sdk.search.NativeGeometrySearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * This API provides the ability to search within a given geometry.
 */
public class GeometrySearchApiImpl implements GeometrySearchApi {

    /**
     * Final and created once in the constructor, so it cannot be swapped after construction.
     */
    private final NativeGeometrySearch geometrySearch;

    public GeometrySearchApiImpl(OnlineSearchServiceConfiguration onlineSearchServiceConfig) {
        geometrySearch = createGeometrySearch(onlineSearchServiceConfig);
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
     * Package-private. Only these three settings are passed; the configuration's client id, client
     * version and SDK version are not used here.
     */
    NativeGeometrySearch createGeometrySearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createGeometrySearch(config = " + config + ")");
        return NativeGeometrySearch.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .server(config.endpoint)
                .build();
    }

    @Override
    public Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery geometrySearchQuery) {
        Timber.v("geometrySearch(query = " + geometrySearchQuery + ")");
        // Neither subscribeOn nor observeOn is applied, so the caller subscribes and chooses the
        // threads.
        return geometrySearch.query(geometrySearchQuery);
    }

    @Override
    public void geometrySearch(GeometrySearchQuery geometrySearchQuery,
                               GeometrySearchResultListener geometrySearchResultListener) {
        // subscribeOn moves the query to a new thread and observeOn moves both callbacks to the
        // main thread, so the listener runs where Android UI state may be touched.
        geometrySearch.query(geometrySearchQuery)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(geometrySearchResponse -> {
                    Timber.i("GeometrySearch was successful\n" + geometrySearchResponse.getSummary());
                    geometrySearchResultListener.onSearchResult(geometrySearchResponse);
                }, throwable -> {
                    Timber.e(throwable, "Geometry search failed");
                    geometrySearchResultListener.onSearchError(new SearchError(throwable));
                });
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        // Delegates to the shared native instance, so it affects a query started by either
        // variant.
        geometrySearch.cancel();
    }
}
