package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;

/**
 * A response that can stand in a batch search response.
 */
public interface BatchableSearchResponse {

    void accept(BatchableSearchResponseVisitor visitor);
}
