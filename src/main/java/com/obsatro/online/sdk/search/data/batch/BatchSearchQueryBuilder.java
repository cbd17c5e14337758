/*
 * Builder for BatchSearchQuery, with two setters for each of the four query kinds. The singular
 * with-method appends to a list that it creates on first use. The plural with-method replaces that
 * list with the caller's own list. Calling the plural form after singular calls discards the
 * earlier additions. Calling a singular form after the plural one appends into the caller's list,
 * which throws UnsupportedOperationException if that list is immutable.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

import java.util.ArrayList;
import java.util.List;

public class BatchSearchQueryBuilder implements IBatchSearchQuery {

    private List<FuzzySearchQuery> fuzzySearchQuerys;
    private List<GeometrySearchQuery> geometrySearchQuerys;
    private List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys;
    private List<EvChargingStationsAvailabilityQuery> evChargingStationsAvailabilityQuerys;

    @Override
    public BatchSearchQueryBuilder withFuzzySearchQuery(FuzzySearchQuery query) {
        // The list is created on the first append, so a kind never used stays null and
        // BatchSearchQuery.prepare() skips it.
        if (fuzzySearchQuerys == null) {
            fuzzySearchQuerys = new ArrayList<>();
        }
        // Duplicates are kept: adding the same query twice makes prepare() add it to the batch
        // twice.
        fuzzySearchQuerys.add(query);
        return this;
    }

    public BatchSearchQueryBuilder withFuzzySearchQuerys(List<FuzzySearchQuery> query) {
        // Stores the caller's list by reference, without a copy; passing null clears this kind.
        this.fuzzySearchQuerys = query;
        return this;
    }

    @Override
    public BatchSearchQueryBuilder withGeometrySearchQuery(GeometrySearchQuery query) {
        // Created on first use like the fuzzy list, so an unused kind stays null.
        if (geometrySearchQuerys == null) {
            geometrySearchQuerys = new ArrayList<>();
        }
        geometrySearchQuerys.add(query);
        return this;
    }

    public BatchSearchQueryBuilder withGeometrySearchQuerys(List<GeometrySearchQuery> query) {
        this.geometrySearchQuerys = query;
        return this;
    }

    @Override
    public BatchSearchQueryBuilder withReverseGeocoderSearchQuery(ReverseGeocoderSearchQuery query) {
        // Created on first use; appends keep call order, which is the order used in the batch.
        if (reverseGeocoderSearchQuerys == null) {
            reverseGeocoderSearchQuerys = new ArrayList<>();
        }
        reverseGeocoderSearchQuerys.add(query);
        return this;
    }

    public BatchSearchQueryBuilder withReverseGeocoderSearchQuerys(List<ReverseGeocoderSearchQuery> query) {
        this.reverseGeocoderSearchQuerys = query;
        return this;
    }

    @Override
    public BatchSearchQueryBuilder withEvChargingStationsAvailabilityQuery(EvChargingStationsAvailabilityQuery query) {
        // Created on first use; appends keep call order.
        if (evChargingStationsAvailabilityQuerys == null) {
            evChargingStationsAvailabilityQuerys = new ArrayList<>();
        }
        evChargingStationsAvailabilityQuerys.add(query);
        return this;
    }

    public BatchSearchQueryBuilder withEvChargingStationsAvailabilityQuerys(List<EvChargingStationsAvailabilityQuery> query) {
        this.evChargingStationsAvailabilityQuerys = query;
        return this;
    }

    /**
     * Every list starts null, so building at once gives a query whose prepare() adds no
     * sub-queries.
     */
    public static BatchSearchQueryBuilder create() {
        return new BatchSearchQueryBuilder();
    }

    /**
     * The lists are passed by reference, so appending through this builder after build() also
     * changes queries that were already built.
     */
    public BatchSearchQuery build() {
        return new BatchSearchQuery(
            fuzzySearchQuerys,
            geometrySearchQuerys,
            reverseGeocoderSearchQuerys,
            evChargingStationsAvailabilityQuerys
        );
    }
}
