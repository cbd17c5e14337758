/*
 * Serializable batch response holding request counts and one mixed array of per-request responses.
 * The typed getters walk that array with an RxJava Observable and keep only elements of one
 * runtime type. They collect those elements synchronously and return them as immutable lists in
 * array order.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.Batchable;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

/**
 * Represents batch search response data transfer object
 */
public class BatchSearchResponse extends ServiceBaseResponse implements Batchable {

    /**
     * Paired with successfulRequests; both are returned as stored, with no check against the array
     * length.
     */
    protected int totalRequests;

    protected int successfulRequests;

    /**
     * Elements can be any BatchableSearchResponse subtype; the typed getters below pick them out
     * with instanceof.
     */
    protected BatchableSearchResponse[] responses;

    @Override
    public String toString() {
        // Reads the array directly; deepToString calls each element's toString and prints "null"
        // for a missing array.
        return "BatchSearchResponse(totalRequests="
                + this.getTotalRequests()
                + ", successfulRequests="
                + this.getSuccessfulRequests()
                + ", responses="
                + Arrays.deepToString(this.responses)
                + ")";
    }

    public int getTotalRequests() {
        return this.totalRequests;
    }

    public int getSuccessfulRequests() {
        return this.successfulRequests;
    }

    public ImmutableList<BatchableSearchResponse> getSearchResponses() {
        // Returns every response in array order as a new immutable copy, so callers cannot change
        // the stored array.
        return ImmutableList.copyOf(Arrays.asList(this.responses));
    }

    public List<FuzzySearchResponse> getFuzzySearchResponses() {
        // fromArray emits elements in array order, the filter keeps instances of
        // FuzzySearchResponse including subclasses, and toList().blockingGet() collects on the
        // calling thread. For example, [fuzzy, geometry, fuzzy] yields a two-element list.
        return ImmutableList
                .copyOf(Observable.fromArray(responses)
                        .filter(x -> x instanceof FuzzySearchResponse)
                        .map(x -> (FuzzySearchResponse) x)
                        .toList()
                        .blockingGet());
    }

    public List<GeometrySearchResponse> getGeometrySearchResponses() {
        // Same pipeline as the fuzzy getter; [fuzzy, geometry, fuzzy] yields the single geometry
        // response.
        return ImmutableList
                .copyOf(Observable.fromArray(responses)
                        .filter(x -> x instanceof GeometrySearchResponse)
                        .map(x -> (GeometrySearchResponse) x)
                        .toList()
                        .blockingGet());
    }

    public List<ReverseGeocoderSearchResponse> getReverseGeocoderSearchResponses() {
        // Same filtering pipeline, keeping only ReverseGeocoderSearchResponse instances in array
        // order.
        return ImmutableList
                .copyOf(Observable.fromArray(responses)
                        .filter(x -> x instanceof ReverseGeocoderSearchResponse)
                        .map(x -> (ReverseGeocoderSearchResponse) x)
                        .toList()
                        .blockingGet());
    }

    public List<EvChargingStationsAvailabilityResponse> getEvChargingStationsAvailabilityResponses() {
        // Same filtering pipeline; when no element matches, the result is an empty list.
        return ImmutableList
                .copyOf(Observable.fromArray(responses)
                        .filter(x -> x instanceof EvChargingStationsAvailabilityResponse)
                        .map(x -> (EvChargingStationsAvailabilityResponse) x)
                        .toList()
                        .blockingGet());
    }
}
