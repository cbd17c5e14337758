/*
 * Keeps one POI id, and build wraps it in a new PoiDetailsQuery; create is a static shorthand for
 * the constructor.
 */
package com.obsatro.online.sdk.search.data.poidetails;

public class PoiDetailsQueryBuilder implements IPoiDetailsQuery {

    private String id;

    public PoiDetailsQueryBuilder(String id) {
        this.id = id;
    }

    public static PoiDetailsQueryBuilder create(String id) {
        return new PoiDetailsQueryBuilder(id);
    }

    public PoiDetailsQuery build() {
        return new PoiDetailsQuery(id);
    }
}
