/*
 * The summary section of a search response. Lombok generates an all-arguments constructor, a
 * no-arguments constructor, toString and a getter for each field. It is Serializable, with a fixed
 * serialVersionUID.
 */
package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Summary section of a search response.
 */
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
public class Summary implements Serializable {

    /**
     * Pinned so that serialized Summaries still read back after compatible changes; changing the
     * value makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 4871225303614062233L;

    protected String query;

    protected String queryType;

    protected int queryTime;

    protected int numResults;

    protected int offset;

    protected int totalResults;

    protected int fuzzyLevel;

    protected LatLng geoBias;
}
