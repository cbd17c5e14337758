package com.obsatro.online.sdk.search.vehicle

/**
 * Type of fuel for vehicle.
 */
enum class FuelType {
    /**
     * Declaration order fixes each constant's ordinal and the order of values().
     */
    PETROL,
    LPG,
    DIESEL,
    BIODIESEL,
    DIESEL_FOR_COMMERCIAL_VEHICLES,
    E85,
    LNG,
    CNG,
    HYDROGEN,
    ADBLUE
}
