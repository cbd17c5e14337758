/*
 * Serializable response holder for autocomplete. It pairs a ContextDescriptor with an array of
 * AutocompleteSearchResult. The array is exposed only through getResults(), which wraps it in an
 * immutable list.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.autocomplete.response.ContextDescriptor;

import java.io.Serializable;

/**
 * Represents autocomplete search response data transfer object
 */
public class AutocompleteSearchResponse extends ServiceBaseResponse implements Serializable {

    /**
     * Fixed so that serialized instances stay readable as long as the class's fields are
     * compatible.
     */
    private static final long serialVersionUID = -5550889803549447477L;
    protected ContextDescriptor contextDescriptor;

    protected AutocompleteSearchResult[] results;

    @Override
    public String toString() {
        // Goes through getResults(), so a missing array prints as an empty list instead of null.
        return "AutocompleteSearchResponse(contextDescriptor="
                + this.getContextDescriptor()
                + ", results="
                + this.getResults()
                + ")";
    }

    public ContextDescriptor getContextDescriptor() {
        return this.contextDescriptor;
    }

    /**
     * A null array gives an empty list. Otherwise a new immutable copy is built on each call, so
     * callers cannot change the stored array through it; Guava's copyOf throws
     * NullPointerException if any element is null.
     */
    public ImmutableList<AutocompleteSearchResult> getResults() {
        if (results == null) {
            return ImmutableList.of();
        }
        return ImmutableList.copyOf(this.results);
    }

    public AutocompleteSearchResponse() {
    }

    public AutocompleteSearchResponse(ContextDescriptor contextDescriptor, AutocompleteSearchResult[] results) {
        this.contextDescriptor = contextDescriptor;
        this.results = results;
    }
}
