/*
 * One autocomplete suggestion, held as an ordered list of Segment objects, with a getter and a
 * toString.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.search.data.autocomplete.response.Segment;

import java.io.Serializable;
import java.util.List;

/**
 * Represents autocomplete search result data transfer object
 */
public class AutocompleteSearchResult implements Serializable {

    private static final long serialVersionUID = 8143306885191972149L;
    protected List<Segment> segments;

    @Override
    public String toString() {
        return "AutocompleteSearchResult(segments="
                + this.getSegments()
                + ")";
    }

    public List<Segment> getSegments() {
        // Returns the stored list itself, not a copy; it is null when the no-argument constructor
        // was used.
        return this.segments;
    }

    public AutocompleteSearchResult() {
    }

    public AutocompleteSearchResult(List<Segment> segments) {
        this.segments = segments;
    }
}
