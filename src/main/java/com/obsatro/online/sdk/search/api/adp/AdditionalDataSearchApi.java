/*
 * Offers the additional data search in two forms. One reports to an
 * AdditionalDataSearchResultListener through either onSearchResult or onSearchError. The other
 * returns a Single. RxContext adds the schedulers for the work and for the results.
 */
package com.obsatro.online.sdk.search.api.adp;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

import io.reactivex.Single;

/**
 * Additional data (geometry polygon) search API service.
 */
public interface AdditionalDataSearchApi extends RxContext {

    /**
     * The outcome arrives through the listener, not a return value.
     */
    void additionalDataSearch(AdditionalDataSearchQuery query, AdditionalDataSearchResultListener listener);

    Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query);

    void cancelSearchIfRunning();
}
