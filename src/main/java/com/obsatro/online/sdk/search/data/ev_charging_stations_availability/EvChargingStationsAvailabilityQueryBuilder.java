/*
 * Builder for the single charging-availability string. create() is a static shortcut for the
 * constructor, and build() passes the string unchanged into a new
 * EvChargingStationsAvailabilityQuery.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability;

public class EvChargingStationsAvailabilityQueryBuilder {

    private String chargingAvailability;

    public EvChargingStationsAvailabilityQueryBuilder(final String chargingAvailability) {
        this.chargingAvailability = chargingAvailability;
    }

    public static EvChargingStationsAvailabilityQueryBuilder create(final String chargingAvailability) {
        return new EvChargingStationsAvailabilityQueryBuilder(chargingAvailability);
    }

    /**
     * Each call returns a separate query, which gets its own native handle when prepared.
     */
    public EvChargingStationsAvailabilityQuery build() {
        return new EvChargingStationsAvailabilityQuery(
            chargingAvailability
        );
    }

}
