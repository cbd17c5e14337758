/*
 * Fuzzy search result made of a summary and an array of results, taking part in batch searches
 * through accept. getResults hands out an immutable copy of the array, so callers cannot change
 * the stored results through it.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;

public class FuzzySearchResponse extends ServiceBaseResponse implements Serializable,
    BatchableSearchResponse {

    private static final long serialVersionUID = -1656606735618946150L;

    protected Summary summary;

    protected FuzzySearchResult[] results;

    @Override
    public String toString() {
        // Calls getResults, so printing an instance with a null array also replaces that array
        // with an empty one.
        return "FuzzySearchResponse(summary=" + this.getSummary() + ", results=" + this.getResults() + ")";
    }

    public Summary getSummary() {
        return this.summary;
    }

    public FuzzySearchResponse(final Summary summary, final FuzzySearchResult[] results) {
        this.summary = summary;
        this.results = results;
    }

    public FuzzySearchResponse() {

    }

    public ImmutableList<FuzzySearchResult> getResults() {
        // A missing array, as after the no-argument constructor, becomes empty, so callers get an
        // empty list instead of null; the field itself is replaced, not only the returned value.
        if (this.results == null) {
            this.results = new FuzzySearchResult[0];
        }
        // Makes a fresh copy on each call; ImmutableList.copyOf throws NullPointerException if any
        // array element is null.
        return ImmutableList.copyOf(this.results);
    }

    @Override
    public void accept(final BatchableSearchResponseVisitor visitor) {
        // Overload resolution sends this to the visitor's method for FuzzySearchResponse.
        visitor.visit(this);
    }
}
