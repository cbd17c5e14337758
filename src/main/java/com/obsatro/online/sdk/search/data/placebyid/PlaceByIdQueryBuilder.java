/*
 * Collects a place ID and an optional language, and build copies both into a new PlaceByIdQuery;
 * withLanguage returns the builder so calls chain, as in create(id).withLanguage(lang).build().
 */
package com.obsatro.online.sdk.search.data.placebyid;

public class PlaceByIdQueryBuilder implements IPlaceByIdQuery {

    private String placeId;
    private String language;

    public PlaceByIdQueryBuilder(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public PlaceByIdQueryBuilder withLanguage(String language) {
        this.language = language;
        return this;
    }

    public static PlaceByIdQueryBuilder create(String placeId) {
        return new PlaceByIdQueryBuilder(placeId);
    }

    public PlaceByIdQuery build() {
        return new PlaceByIdQuery(placeId, language);
    }
}
