/*
 * Holds a geometry search response that the native engine fills in. It exposes the summary, and it
 * takes part in batch responses through BatchableSearchResponse. A failure shows in the inherited
 * error field.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

/**
 * Response of a search, filled in by the native engine.
 */
public class GeometrySearchResponse extends ServiceBaseResponse implements BatchableSearchResponse {

    protected Summary summary;

    public Summary getSummary() {
        return summary;
    }

    /**
     * Passing this with the static type GeometrySearchResponse selects the visitor's geometry
     * overload, which gives type dispatch without instanceof.
     */
    @Override
    public void accept(final BatchableSearchResponseVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        // Only the summary is printed.
        return "GeometrySearchResponse(summary=" + summary + ")";
    }
}
