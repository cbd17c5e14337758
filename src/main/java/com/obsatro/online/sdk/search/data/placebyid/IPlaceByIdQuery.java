package com.obsatro.online.sdk.search.data.placebyid;

/**
 * Options of a place-by-id query.
 */
public interface IPlaceByIdQuery {

    IPlaceByIdQuery withLanguage(String language);
}
