/*
 * Holds the extra data sources that can come with a search result: an optional geometry source, an
 * optional charging-availability source and an array of POI details sources. The no-argument
 * constructor leaves both Optionals absent and the array empty, so getters on such an instance
 * never return null. The three-argument constructor stores its arguments as given. The private
 * setters wrap a possibly null source with Optional.fromNullable.
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

import com.google.common.base.Optional;

import java.io.Serializable;

public class AdditionalDataSources implements Serializable {

    private static final long serialVersionUID = -4636977792512751534L;

    /**
     * Starts absent rather than null, so callers can test isPresent() without a null check when
     * the no-argument constructor is used.
     */
    Optional<GeometryDataSource> geometryDataSource = Optional.absent();

    Optional<ChargingAvailabilityDataSource> chargingAvailabilityDataSource = Optional.absent();

    /**
     * Defaults to an empty array; the getter returns this array itself, so changes a caller makes
     * to it show up here.
     */
    PoiDetailsDataSource[] poiDetailsDataSources = new PoiDetailsDataSource[0];

    public AdditionalDataSources() {
    }

    /**
     * No null checks: passing null for any argument makes the matching getter return null instead
     * of absent or empty.
     */
    public AdditionalDataSources(
        final Optional<GeometryDataSource> geometryDataSource,
        final Optional<ChargingAvailabilityDataSource> chargingAvailabilityDataSource,
        final PoiDetailsDataSource[] poiDetailsDataSources) {
        this.geometryDataSource = geometryDataSource;
        this.chargingAvailabilityDataSource = chargingAvailabilityDataSource;
        this.poiDetailsDataSources = poiDetailsDataSources;
    }

    public Optional<GeometryDataSource> getGeometryDataSource() {
        return geometryDataSource;
    }

    public Optional<ChargingAvailabilityDataSource> getChargingAvailabilityDataSource() {
        return chargingAvailabilityDataSource;
    }

    public PoiDetailsDataSource[] getPoiDetailsDataSources() {
        return poiDetailsDataSources;
    }

    private void setGeometryDataSource(final GeometryDataSource geometryDataSource) {
        // fromNullable turns a null source into Optional.absent(), so this setter never stores a
        // null Optional.
        this.geometryDataSource = Optional.fromNullable(geometryDataSource);
    }

    private void setChargingAvailabilityDataSource(
        final ChargingAvailabilityDataSource chargingAvailabilityDataSource) {
        this.chargingAvailabilityDataSource = Optional.fromNullable(chargingAvailabilityDataSource);
    }

    private void setPoiDetailsDataSources(final PoiDetailsDataSource[] poiDetailsDataSources) {
        this.poiDetailsDataSources = poiDetailsDataSources;
    }


}
