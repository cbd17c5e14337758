/*
 * One part of an autocomplete suggestion. It holds a SegmentType, its text value, optional match
 * positions, an id and a matched alternative name. It is serializable and read only through
 * getters.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;

/**
 * Represents autocomplete search segment data transfer object
 */
public class Segment implements Serializable {

    private static final long serialVersionUID = -2537613274633851350L;
    protected SegmentType type;

    protected String value;

    /**
     * May be null; when present it holds offset/length pairs into the input query.
     */
    protected Matches matches;

    protected String id;

    protected String matchedAlternativeName;

    @Override
    public String toString() {
        // Concatenation turns any null field into "null"; matches print through Matches.toString.
        return "Segment(type="
                + this.getType()
                + ", value="
                + this.getValue()
                + ", matches="
                + this.getMatches()
                + ", id="
                + this.getId()
                + ", matchedAlternativeName="
                + this.getMatchedAlternativeName()
                + ")";
    }

    public SegmentType getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public Matches getMatches() {
        return this.matches;
    }

    public String getId() {
        return this.id;
    }

    public String getMatchedAlternativeName() {
        return this.matchedAlternativeName;
    }

    public Segment() {
    }

    /**
     * The parameter named valueBy is stored in the value field.
     */
    public Segment(SegmentType type, String valueBy, Matches matches, String id, String matchedAlternativeName) {
        this.type = type;
        this.value = valueBy;
        this.matches = matches;
        this.id = id;
        this.matchedAlternativeName = matchedAlternativeName;
    }
}
