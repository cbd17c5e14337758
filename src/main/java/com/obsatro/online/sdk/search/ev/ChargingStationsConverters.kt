/*
 * Converts between the public EV availability types and the native query and response types. A
 * specification becomes a query carrying the station UUID as a string. A response becomes
 * ChargingStations: its availability id is parsed with UUID.fromString, and a null connector list
 * becomes an empty list.
 */
package com.obsatro.online.sdk.search.ev

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response.NativeAvailability
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response.NativeConnector
import java.util.UUID

/* C++ Query */

internal fun ChargingStationsSpecification.toNativeModel(): EvChargingStationsAvailabilityQuery =
        EvChargingStationsAvailabilityQuery(chargingStationId.toString())


/* Native Response */

internal fun EvChargingStationsAvailabilityResponse.toApiModel(): ChargingStations =
        ChargingStations(UUID.fromString(chargingAvailability),
                connectors?.map { it.toApiModel() } ?: ArrayList<Connector>())

/**
 * Each connector keeps its type and total and gets its nested availability counts converted by the
 * function below.
 */
internal fun NativeConnector.toApiModel() =
        Connector(type, total, availability.toApiModel())

internal fun NativeAvailability.toApiModel() =
        Availability(available, occupied, reserved, unknown, outOfService)
