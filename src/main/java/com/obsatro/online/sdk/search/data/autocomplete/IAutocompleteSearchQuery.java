/*
 * The options an autocomplete query can take. Each with-method returns IAutocompleteSearchQuery,
 * so calls can be chained.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.autocomplete.query.ResultType;

import java.util.List;

/**
 * Options of an autocomplete query.
 */
public interface IAutocompleteSearchQuery {

    IAutocompleteSearchQuery withLimit(int limit);

    IAutocompleteSearchQuery withPosition(LatLng position);

    IAutocompleteSearchQuery withRadius(int radius);

    IAutocompleteSearchQuery withCountry(String country);

    /**
     * ResultType is sent by ordinal, so reordering its constants changes what is sent.
     */
    IAutocompleteSearchQuery withResultTypes(List<ResultType> resultTypes);
}
