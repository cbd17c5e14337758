/*
 * Declares a fluent contract for configuring a fuzzy search query. Every method returns the query
 * type, so calls can be chained.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.Set;

/**
 * An implementation can return itself from each method, so a call such as
 * withLimit(10).withLanguage(...) keeps adding settings to one query.
 */
public interface IFuzzySearchQuery {
    /**
     * The parameter is a boxed Integer rather than an int, so null can be passed here, as with the
     * other boxed parameters.
     */
    IFuzzySearchQuery withLimit(Integer limit);

    IFuzzySearchQuery withLanguage(String language);

    IFuzzySearchQuery withTypeAhead(Boolean typeAhead);

    IFuzzySearchQuery withCountry(String country);

    IFuzzySearchQuery withIdx(String idx);

    IFuzzySearchQuery withOffset(Integer offset);

    IFuzzySearchQuery withExtendedPostalCodes(String extendedPostalCodes);

    IFuzzySearchQuery withMinFuzzyLevel(Integer minFuzzyLevel);

    IFuzzySearchQuery withMaxFuzzyLevel(Integer maxFuzzyLevel);

    IFuzzySearchQuery withPosition(LatLng position);

    IFuzzySearchQuery withBoundingBox(BoundingBox boundingBox);

    IFuzzySearchQuery withCategory(Boolean category);

    IFuzzySearchQuery withBrandSet(String brandSet);

    IFuzzySearchQuery withFuelSet(String fuelSet);

    IFuzzySearchQuery withEVConnectorSetFilter(String evConnectorSetFilter);

    /**
     * Map code types are passed as a set, so each type can appear only once.
     */
    IFuzzySearchQuery withMapCodes(Set<MapCodeType> mapCodes);

    IFuzzySearchQuery withOpeningHours(OpeningHoursMode openingHours);

    IFuzzySearchQuery withTimeZone(TimeZoneType timeZone);

    IFuzzySearchQuery withPreciseness(LatLngAcc preciseness);
}
