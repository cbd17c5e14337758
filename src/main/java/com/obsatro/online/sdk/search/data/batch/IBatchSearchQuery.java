/*
 * Gathers the queries of a batch search through one with-method for each kind of query: fuzzy,
 * geometry, reverse geocoding and charging-station availability. Each method returns
 * IBatchSearchQuery, so calls chain. These four kinds match the four response types that
 * BatchableSearchResponseVisitor visits.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

/**
 * The queries a batch query gathers.
 */
public interface IBatchSearchQuery {

    /**
     * Whether a second call of the same kind adds a query or replaces one is up to the
     * implementing class.
     */
    IBatchSearchQuery withFuzzySearchQuery(FuzzySearchQuery query);

    IBatchSearchQuery withGeometrySearchQuery(GeometrySearchQuery query);

    IBatchSearchQuery withReverseGeocoderSearchQuery(ReverseGeocoderSearchQuery query);

    IBatchSearchQuery withEvChargingStationsAvailabilityQuery(EvChargingStationsAvailabilityQuery query);
}
