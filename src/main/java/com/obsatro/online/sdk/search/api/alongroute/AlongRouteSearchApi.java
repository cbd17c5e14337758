/*
 * Offers the along-route search in two forms. One reports to a listener through onSearchResult or
 * onSearchError. The other returns a Single. RxContext supplies the working and result schedulers.
 */
package com.obsatro.online.sdk.search.api.alongroute;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

import io.reactivex.Single;

/**
 * Along-route search API service.
 */
public interface AlongRouteSearchApi extends RxContext {

    void alongRouteSearch(AlongRouteSearchQuery query, AlongRouteSearchResultListener listener);

    /**
     * A failure is signalled as the Single's error.
     */
    Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query);

    void cancelSearchIfRunning();
}
