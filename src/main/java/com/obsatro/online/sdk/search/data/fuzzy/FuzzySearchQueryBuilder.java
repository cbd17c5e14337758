/*
 * Fluent builder that collects fuzzy search options and passes them to a new FuzzySearchQuery.
 * Every with-method stores its argument, null included, and returns the same builder, so calls
 * chain and a later call for the same option replaces an earlier one. Nothing is checked here;
 * options left null are skipped when the built query is prepared. build() can run more than once,
 * and each call gives a new query that shares the builder's current list and set references.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class FuzzySearchQueryBuilder implements IFuzzySearchQuery {

    /**
     * Set once by the constructor; no with-method changes it.
     */
    private String term;

    /**
     * Option fields match FuzzySearchQuery's fields one to one and start as null, which means the
     * option is not sent.
     */
    private Integer limit;

    private Integer offset;

    private LatLng position;

    /**
     * Separate from position; setting both sends both to the native request.
     */
    private LatLngAcc preciseness;

    private String country;

    private String extendedPostalCodes;

    private String idx;

    private BoundingBox boundingBox;

    private Boolean typeAhead;

    private Boolean category;

    private String brandSet;

    private String language;

    private String EVConnectorSetFilter;

    private Integer minFuzzyLevel;

    private Integer maxFuzzyLevel;

    private String geopoliticalView;

    private List<Long> categorySet;

    private Set<MapCodeType> mapCodes;

    private OpeningHoursMode openingHours;

    private TimeZoneType timeZone;

    private String fuelSet;

    public FuzzySearchQueryBuilder(final String term) {
        this.term = term;
    }

    /**
     * Passing null clears an earlier limit, because prepare() skips null options.
     */
    @Override
    public FuzzySearchQueryBuilder withLimit(final Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withOffset(final Integer offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withPosition(final LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Stores into preciseness, whose latitude, longitude and radius are sent together.
     */
    @Override
    public FuzzySearchQueryBuilder withPreciseness(final LatLngAcc latLngAcc) {
        this.preciseness = latLngAcc;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withCountry(final String country) {
        this.country = country;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withExtendedPostalCodes(final String extendedPostalCodes) {
        this.extendedPostalCodes = extendedPostalCodes;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withIdx(final String idx) {
        this.idx = idx;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withBoundingBox(final BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withTypeAhead(final Boolean typeAhead) {
        this.typeAhead = typeAhead;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withCategory(final Boolean category) {
        this.category = category;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withBrandSet(final String brandSet) {
        this.brandSet = brandSet;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withLanguage(final String language) {
        this.language = language;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withEVConnectorSetFilter(final String EVConnectorSetFilter) {
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withMinFuzzyLevel(final Integer minFuzzyLevel) {
        this.minFuzzyLevel = minFuzzyLevel;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withMaxFuzzyLevel(final Integer maxFuzzyLevel) {
        this.maxFuzzyLevel = maxFuzzyLevel;
        return this;
    }

    public FuzzySearchQueryBuilder withGeopoliticalView(final String geopoliticalView)
    {
        this.geopoliticalView = geopoliticalView;
        return this;
    }

    /**
     * Stored by reference: changes made to the list after build() but before the query is prepared
     * are still sent.
     */
    public FuzzySearchQueryBuilder withCategorySet(final List<Long> categorySet)
    {
        this.categorySet = categorySet;
        return this;
    }

    /**
     * The set is also kept by reference and is converted to strings only when the query is
     * prepared.
     */
    @Override
    public FuzzySearchQueryBuilder withMapCodes(Set<MapCodeType> mapCodes) {
        this.mapCodes = mapCodes;
        return this;
    }

    /**
     * Only the enum ordinal reaches native code, so the constant's position in OpeningHoursMode
     * matters.
     */
    @Override
    public FuzzySearchQueryBuilder withOpeningHours(OpeningHoursMode openingHours) {
        this.openingHours = openingHours;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withTimeZone(TimeZoneType timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withFuelSet(final String fuelSet) {
        this.fuelSet = fuelSet;
        return this;
    }

    /**
     * Static shortcut that does the same as new FuzzySearchQueryBuilder(term).
     */
    public static FuzzySearchQueryBuilder create(final String term) {
        return new FuzzySearchQueryBuilder(term);
    }

    /**
     * Argument order has to match the 22-parameter FuzzySearchQuery constructor exactly.
     * Neighbouring parameters share types (for example the Strings country, extendedPostalCodes
     * and idx), so a swap would compile and send values under the wrong option.
     */
    public FuzzySearchQuery build() {
        return new FuzzySearchQuery(
            term,
            limit,
            offset,
            position,
            preciseness,
            country,
            extendedPostalCodes,
            idx,
            boundingBox,
            typeAhead,
            category,
            brandSet,
            language,
            EVConnectorSetFilter,
            minFuzzyLevel,
            maxFuzzyLevel,
            geopoliticalView,
            categorySet,
            mapCodes,
            openingHours,
            timeZone,
            fuelSet
        );
    }

}
