/*
 * Declares the query-based searches as RxJava Singles, one method per kind of search. Each method
 * takes the query object of its kind and returns a Single of the matching response type, so the
 * pairs of query and response types are fixed here. A caller picks its own schedulers and
 * subscribes to get the response or the error. The batch search gathers the fuzzy, geometry,
 * reverse-geocoding and charging-availability queries that IBatchSearchQuery can hold, and its
 * responses are told apart with BatchableSearchResponseVisitor.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Single;

/**
 * The query-based searches as Singles.
 */
public interface RxSearchApi {

    /**
     * The fuzzy search; its response can also stand in a batch response.
     */
    Single<FuzzySearchResponse> search(FuzzySearchQuery query);

    Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery query);

    Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query);

    Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query);

    Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query);

    /**
     * The queries of the batch are added through IBatchSearchQuery's with-methods; each gathered
     * response is handled by passing a BatchableSearchResponseVisitor to its accept method.
     */
    Single<BatchSearchResponse> batchSearch(BatchSearchQuery query);

    Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery query);

    /**
     * The options of the query are those of IAutocompleteSearchQuery, such as limit, position,
     * radius, country and result types.
     */
    Single<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery query);
}
