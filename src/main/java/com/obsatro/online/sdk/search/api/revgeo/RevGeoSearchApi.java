/*
 * Offers reverse geocoding in two forms. One calls back a RevGeoSearchResultListener with the
 * response or a SearchError. The other returns a Single of the response. RxContext adds the
 * working and result schedulers.
 */
package com.obsatro.online.sdk.search.api.revgeo;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Single;

/**
 * Reverse geocoding API service.
 */
public interface RevGeoSearchApi extends RxContext {

    void reverseGeocoding(ReverseGeocoderSearchQuery query, RevGeoSearchResultListener listener);

    /**
     * A failure is signalled as the Single's error.
     */
    Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery query);

    void cancelSearchIfRunning();
}
