/*
 * Declares the chainable optional setters of an along-route query, each returning the interface so
 * calls can be chained. AlongRouteSearchQueryBuilder implements it and narrows the return types. A
 * geopolitical view can be set only through that concrete builder, since this interface has no
 * method for it.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public interface IAlongRouteSearchQuery {
    IAlongRouteSearchQuery withLimit(Integer limit);
    IAlongRouteSearchQuery withEVConnectorSetFilter(String EVConnectorSetFilter);
    IAlongRouteSearchQuery withBrandSet(String brandSet);
    /**
     * Takes no argument: it only enables the offset, and no method here disables it.
     */
    IAlongRouteSearchQuery withDetourOffset();
    IAlongRouteSearchQuery withSortBy(SortBy sortBy);
    IAlongRouteSearchQuery withSpreadingMode(SpreadingMode spreadingMode);
    IAlongRouteSearchQuery withCategorySet(List<Long> categorySet);
    IAlongRouteSearchQuery withOpeningHours(OpeningHoursMode openingHours);
    IAlongRouteSearchQuery withTimeZone(TimeZoneType timeZone);
    IAlongRouteSearchQuery withFuelSet(String fuelSet);
    IAlongRouteSearchQuery withMapCodes(Set<MapCodeType> mapCodes);
}
