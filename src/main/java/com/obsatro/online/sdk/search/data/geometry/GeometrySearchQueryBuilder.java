/*
 * Collects geometry search settings through chained setters and turns them into a
 * GeometrySearchQuery with build(). The term and geometries come in through the constructor or
 * create(), and every other setting starts null. Each with method overwrites one field and returns
 * the builder. build() passes all fields positionally to the query constructor, where null fields
 * are skipped when the query is prepared.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class GeometrySearchQueryBuilder implements IGeometrySearchQuery {
    private String term;
    private List<Geometry> geometries;
    private String language;
    private Integer limit;
    private Boolean typeAhead;
    private String extendedPostalCodesFor;
    private String idxSet;
    private String geopoliticalView;
    private Set<MapCodeType> mapCodes;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private String brandSet;
    private List<Long> categorySet;
    private String EVConnectorSetFilter;
    private String fuelSet;

    /**
     * Only the term and geometries are taken here, and they are stored without checks. A null
     * geometries list fails later, in GeometrySearchQuery.prepare().
     */
    public GeometrySearchQueryBuilder(String term, List<Geometry> geometries) {
        this.term = term;
        this.geometries = geometries;
    }

    @Override
    public GeometrySearchQueryBuilder withLanguage(String language) {
        this.language = language;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withTypeAhead(Boolean typeAhead) {
        this.typeAhead = typeAhead;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withExtendedPostalCodesFor(String extendedPostalCodesFor) {
        this.extendedPostalCodesFor = extendedPostalCodesFor;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withIdxSet(String idxSet) {
        this.idxSet = idxSet;
        return this;
    }

    public GeometrySearchQueryBuilder withGeopoliticalView(String geopoliticalView) {
        this.geopoliticalView = geopoliticalView;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withMapCodes(Set<MapCodeType> mapCodes) {
        this.mapCodes = mapCodes;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withOpeningHours(OpeningHoursMode openingHours) {
        this.openingHours = openingHours;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withTimeZone(TimeZoneType timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withBrandSet(String brandSet) {
        this.brandSet = brandSet;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withCategorySet(List<Long> categorySet) {
        this.categorySet = categorySet;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withEVConnectorSetFilter(String EVConnectorSetFilter) {
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withFuelSet(String fuelSet) {
        this.fuelSet = fuelSet;
        return this;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static GeometrySearchQueryBuilder create(String term, List<Geometry> geometries) {
        return new GeometrySearchQueryBuilder(term, geometries);
    }

    /**
     * The arguments must follow the constructor's parameter order exactly. Many of them are
     * Strings, so swapping two would still compile. Collections are passed by reference, and
     * build() can be called repeatedly, with each call producing a new query from the current
     * fields.
     */
    public GeometrySearchQuery build() {
        return new GeometrySearchQuery(
                term,
                geometries,
                language,
                limit,
                typeAhead,
                extendedPostalCodesFor,
                idxSet,
                geopoliticalView,
                mapCodes,
                openingHours,
                timeZone,
                brandSet,
                categorySet,
                EVConnectorSetFilter,
                fuelSet);
    }
}
