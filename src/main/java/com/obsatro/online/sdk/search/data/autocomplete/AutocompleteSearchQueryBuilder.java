/*
 * Fluent builder that gathers autocomplete parameters and passes them unchanged to
 * AutocompleteSearchQuery. Term and language are fixed at creation. Each optional value stays null
 * until its with-method is called. build() passes the nulls along, and the query's prepare() skips
 * them.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.autocomplete.query.ResultType;

import java.util.List;

public class AutocompleteSearchQueryBuilder implements IAutocompleteSearchQuery {
    private String term;
    private String language;
    private Integer limit;
    private LatLng position;
    private Integer radius;
    private String country;
    private List<ResultType> resultTypes;

    public AutocompleteSearchQueryBuilder(String term, String language) {
        this.term = term;
        this.language = language;
    }

    @Override
    public AutocompleteSearchQueryBuilder withLimit(int limit) {
        // The int is boxed into an Integer field, so an explicit 0 stays distinct from "not set"
        // (null).
        this.limit = limit;
        return this;
    }

    @Override
    public AutocompleteSearchQueryBuilder withPosition(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    public AutocompleteSearchQueryBuilder withRadius(int radius) {
        // This only has an effect when a position is also set; the query ignores a radius that has
        // no position.
        this.radius = radius;
        return this;
    }

    @Override
    public AutocompleteSearchQueryBuilder withCountry(String country) {
        this.country = country;
        return this;
    }

    @Override
    public AutocompleteSearchQueryBuilder withResultTypes(List<ResultType> resultTypes) {
        // The list is stored by reference, so changes to the caller's list are seen by any query
        // built from it until that query's prepare() reads it.
        this.resultTypes = resultTypes;
        return this;
    }


    public static AutocompleteSearchQueryBuilder create(String term, String language) {
        return new AutocompleteSearchQueryBuilder(term, language);
    }

    /**
     * Each call returns a new query from the current values, and queries built from the same
     * builder share the same result-type list instance.
     */
    public AutocompleteSearchQuery build() {
        return new AutocompleteSearchQuery(
                term,
                language,
                limit,
                position,
                radius,
                country,
                resultTypes
        );
    }
}
