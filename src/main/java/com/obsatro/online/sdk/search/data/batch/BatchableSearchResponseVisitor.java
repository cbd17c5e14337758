/*
 * Visits the responses of a batch search, with one visit overload per response type that can stand
 * in a batch. A response's accept calls visitor.visit(this), and the compile-time type of this
 * selects the overload. A new batchable response type therefore needs its own overload here.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

/**
 * Visits the responses of a batch search by their type.
 */
public interface BatchableSearchResponseVisitor {

    void visit(FuzzySearchResponse response);

    void visit(GeometrySearchResponse response);

    void visit(ReverseGeocoderSearchResponse response);

    void visit(EvChargingStationsAvailabilityResponse response);
}
