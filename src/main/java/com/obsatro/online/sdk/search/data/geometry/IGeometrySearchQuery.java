/*
 * Declares the chainable setters for a geometry search query. The term and geometries are left to
 * the implementing builder's constructor.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

/**
 * Each method returns the interface type, so chained calls work through this contract. A chain
 * that needs withGeopoliticalView must hold the concrete builder type instead.
 */
public interface IGeometrySearchQuery {
    IGeometrySearchQuery withLanguage(String language);

    IGeometrySearchQuery withLimit(Integer limit);

    IGeometrySearchQuery withTypeAhead(Boolean typeAhead);

    IGeometrySearchQuery withExtendedPostalCodesFor(String extendedPostalCodesFor);

    IGeometrySearchQuery withIdxSet(String idxSet);

    IGeometrySearchQuery withMapCodes(Set<MapCodeType> mapCodes);

    IGeometrySearchQuery withOpeningHours(OpeningHoursMode openingHours);

    IGeometrySearchQuery withTimeZone(TimeZoneType timeZone);

    IGeometrySearchQuery withBrandSet(String brandSet);

    /**
     * Categories are numeric ids in a List, so order and duplicates are passed through as given.
     */
    IGeometrySearchQuery withCategorySet(List<Long> categorySet);

    IGeometrySearchQuery withEVConnectorSetFilter(String EVConnectorSetFilter);

    IGeometrySearchQuery withFuelSet(String fuelSet);
}
