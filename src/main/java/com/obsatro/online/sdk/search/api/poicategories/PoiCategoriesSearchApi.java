package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

import io.reactivex.Single;

/**
 * POI categories search API service.
 */
public interface PoiCategoriesSearchApi extends RxContext {

    /**
     * Sends a POI categories search and returns results to the listener.
     *
     * @param poiCategoriesQuery POI search input query
     * @param resultListener listener for receiving results and errors
     */
    void poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery, PoiCategoriesSearchResultListener resultListener);

    /**
     * Sends a POI categories search and returns results.
     *
     * @param poiCategoriesQuery POI search input configuration
     *
     * @return {@link Single} observer
     */
    Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery);

    /**
     * Cancels searching if any query is running.
     */
    void cancelSearchIfRunning();
}
