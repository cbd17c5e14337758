package com.obsatro.online.sdk.search.data.placebyid;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;
import java.util.List;

/**
 * Response object for Place by ID request
 */
public class PlaceByIdResponse extends ServiceBaseResponse implements Serializable {

    /**
     * Changing this value stops previously serialized responses from being read back.
     */
    private static final long serialVersionUID = 679720644655215359L;

    @Override
    public String toString() {
        // Both fields are only read in this class, so a summary or result list that was never
        // filled in prints as null.
        return "PlaceByIdResponse(" +
                "summary=" + getSummary() +
                ", results=" + getResults() +
                ")";
    }

    /**
     * Summary section of response.
     * 
     * @see Summary
     */
    private Summary summary;

    /**
     * Place results of query
     * 
     * @see PlaceByIdResult
     */
    private List<PlaceByIdResult> results;

    /**
     * Returns summary section of the response
     * 
     * @return Summary section of the response
     * @see Summary
     */
    public Summary getSummary() {
        return summary;
    }

    /**
     * Returns place results of query
     * 
     * @return Place results of query
     */
    public List<PlaceByIdResult> getResults() {
        return results;
    }
}
