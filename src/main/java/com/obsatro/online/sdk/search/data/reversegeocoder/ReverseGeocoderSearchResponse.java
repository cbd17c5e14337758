/*
 * Holds a reverse-geocoding response that the native engine fills in: a summary and an array of
 * addresses. getAddresses hands the addresses out as an immutable list, never as the array. accept
 * lets the response stand in a batch response.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.Summary;

/**
 * Response of a search, filled in by the native engine.
 */
public class ReverseGeocoderSearchResponse extends ServiceBaseResponse implements BatchableSearchResponse {

    protected Summary summary;

    protected Address[] addresses;

    public Summary getSummary() {
        return summary;
    }

    /**
     * The addresses found at the queried point; empty when there are none.
     */
    public ImmutableList<Address> getAddresses() {
        // ImmutableList.copyOf copies the array on each call, so changing the array later does not
        // show in a list already returned. For example, two addresses give a new list of two on
        // every call. A null element in the array makes copyOf throw NullPointerException.
        return addresses == null ? ImmutableList.of() : ImmutableList.copyOf(addresses);
    }

    @Override
    public void accept(final BatchableSearchResponseVisitor visitor) {
        // The static type of this selects the reverse-geocoder overload of visit.
        visitor.visit(this);
    }

    @Override
    public String toString() {
        // getAddresses is used here so that unset addresses print as an empty list rather than
        // null.
        return "ReverseGeocoderSearchResponse(summary=" + summary + ", addresses=" + getAddresses() + ")";
    }
}
