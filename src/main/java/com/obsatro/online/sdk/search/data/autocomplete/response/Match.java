/*
 * Serializable offset and length pair; Matches holds an array of these for a Segment.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;

/**
 * Represents autocomplete search match data transfer object
 */
public class Match implements Serializable {

    private static final long serialVersionUID = -7313011695325717829L;
    /**
     * Both fields are primitives, so after the no-argument constructor they read as offset 0 and
     * length 0, not as unset.
     */
    protected int offset;

    protected int length;

    @Override
    public String toString() {
        return "Match(offset="
                + this.getOffset()
                + ", length="
                + this.getLength()
                + ")";
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLength() {
        return this.length;
    }

    public Match() {
    }

    public Match(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
