/*
 * Holds an along-route search response that the native engine fills in: a summary and an array of
 * results. A failure sets the inherited error field.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.util.Arrays;

/**
 * Response of a search, filled in by the native engine.
 */
public class AlongRouteSearchResponse extends ServiceBaseResponse {

    protected Summary summary;

    protected AlongRouteSearchResult[] results;

    public Summary getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints "null" when results is unset and prints nested arrays element
        // by element.
        return "AlongRouteSearchResponse(summary=" + summary + ", results=" + Arrays.deepToString(results) + ")";
    }
}
