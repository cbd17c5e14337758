/*
 * Collects along-route parameters through chained with-methods, and build() passes all of them to
 * the AlongRouteSearchQuery constructor. The term, route and maximum detour time come in through
 * the constructor or create(). The optional values stay null, or false for the detour offset,
 * unless set. Each with-method overwrites the earlier value, so the last call wins. Validation
 * happens only in the query constructor, so a route with fewer than two points fails at build().
 * The builder can be reused: each build() makes a new query that shares the same list and set
 * references.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

/**
 * Implements the interface but narrows each return type to this class. withGeopoliticalView has no
 * counterpart in the interface.
 */
public class AlongRouteSearchQueryBuilder implements IAlongRouteSearchQuery{

    private String term;
    private Integer maxDetourTime;
    private List<LatLng> route;

    private String EVConnectorSetFilter;
    private String geopoliticalView;
    private String brandSet;
    /**
     * Can only be switched on, through withDetourOffset(). Nothing resets it to false.
     */
    private boolean detourOffset;
    private SortBy sortBy;
    private SpreadingMode spreadingMode;

    private Integer limit;
    private List<Long> categorySet;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private Set<MapCodeType> mapCodes;
    private String fuelSet;

    public AlongRouteSearchQueryBuilder(String term,
                                    List<LatLng> route,
                                    Integer maxDetourTime) {
        this.term = term;
        this.route = route;
        this.maxDetourTime = maxDetourTime;
    }

    public AlongRouteSearchQueryBuilder withLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public AlongRouteSearchQueryBuilder withGeopoliticalView(String geopoliticalView) {
        this.geopoliticalView = geopoliticalView;
        return this;
    }

    public AlongRouteSearchQueryBuilder withEVConnectorSetFilter(String EVConnectorSetFilter) {
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        return this;
    }

    public AlongRouteSearchQueryBuilder withBrandSet(String brandSet) {
        this.brandSet = brandSet;
        return this;
    }

    public AlongRouteSearchQueryBuilder withDetourOffset() {
        this.detourOffset = true;
        return this;
    }

    public AlongRouteSearchQueryBuilder withSortBy(SortBy sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    public AlongRouteSearchQueryBuilder withSpreadingMode(SpreadingMode spreadingMode) {
        this.spreadingMode = spreadingMode;
        return this;
    }

    /**
     * Stored by reference, not copied, so later changes to the list reach any query built from it.
     */
    public AlongRouteSearchQueryBuilder withCategorySet(List<Long> categorySet) {
        this.categorySet = categorySet;
        return this;
    }

    public AlongRouteSearchQueryBuilder withOpeningHours(OpeningHoursMode openingHours) {
        this.openingHours = openingHours;
        return this;
    }

    public AlongRouteSearchQueryBuilder withMapCodes(Set<MapCodeType> mapCodes) {
        this.mapCodes = mapCodes;
        return this;
    }

    public AlongRouteSearchQueryBuilder withTimeZone(TimeZoneType timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public AlongRouteSearchQueryBuilder withFuelSet(String fuelSet) {
        this.fuelSet = fuelSet;
        return this;
    }

    /**
     * Equivalent to calling the constructor directly, and convenient as the head of a chain.
     */
    public static AlongRouteSearchQueryBuilder create(String term,
                                                 List<LatLng> route,
                                                 Integer maxDetourTime) {
        return new AlongRouteSearchQueryBuilder(term, route, maxDetourTime);
    }

    /**
     * Arguments are positional and must follow the query constructor's order, which puts mapCodes
     * before openingHours and timeZone, unlike the field order here. Swapping same-typed
     * neighbours such as brandSet and EVConnectorSetFilter would compile but send the wrong
     * values.
     */
    public AlongRouteSearchQuery build() {
        return new AlongRouteSearchQuery(term,
                route,
                maxDetourTime,
                limit,
                geopoliticalView,
                EVConnectorSetFilter,
                brandSet,
                detourOffset,
                sortBy,
                spreadingMode,
                categorySet,
                mapCodes,
                openingHours,
                timeZone,
                fuelSet);
    }
}
