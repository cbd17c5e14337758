/*
 * Serializable wrapper around an array of Match objects, one of which a Segment may carry.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Represents autocomplete search matches data transfer object
 */
public class Matches implements Serializable {

    private static final long serialVersionUID = -6825553319505795609L;
    protected Match[] inputQuery;

    @Override
    public String toString() {
        // Arrays.deepToString prints each Match through its toString, and prints "null" when the
        // array is missing.
        return "Matches(inputQuery="
                + Arrays.deepToString(this.getInputQuery())
                + ")";
    }

    /**
     * Returns the array itself, so writes by the caller change this object.
     */
    public Match[] getInputQuery() {
        return this.inputQuery;
    }

    public Matches() {
    }

    public Matches(Match[] inputQuery) {
        this.inputQuery = inputQuery;
    }
}
