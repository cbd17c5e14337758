/*
 * Serializable holder carried in AutocompleteSearchResponse. It pairs the query text with a
 * GeoBias and offers only getters and a toString.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;

/**
 * Represents autocomplete search ContextDescriptor data transfer object
 */
public class ContextDescriptor implements Serializable {

    private static final long serialVersionUID = 629559329852236742L;
    protected String inputQuery;

    protected GeoBias geoBias;

    @Override
    public String toString() {
        return "ContextDescriptor(inputQuery="
                + this.getInputQuery()
                + ", geoBias="
                + this.getGeoBias()
                + ")";
    }

    public String getInputQuery() {
        return this.inputQuery;
    }

    public GeoBias getGeoBias() {
        return this.geoBias;
    }

    public ContextDescriptor() {
    }

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public ContextDescriptor(String inputQuery, GeoBias geoBias) {
        this.inputQuery = inputQuery;
        this.geoBias = geoBias;
    }
}
