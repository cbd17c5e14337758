/*
 * Offers the geometry search in two forms. One calls back a GeometrySearchResultListener with the
 * response or a SearchError. The other returns a Single. Extending RxContext adds the working and
 * result schedulers.
 */
package com.obsatro.online.sdk.search.api.geometry;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

import io.reactivex.Single;

/**
 * Geometry search API service.
 */
public interface GeometrySearchApi extends RxContext {

    void geometrySearch(GeometrySearchQuery query, GeometrySearchResultListener listener);

    Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query);

    void cancelSearchIfRunning();
}
