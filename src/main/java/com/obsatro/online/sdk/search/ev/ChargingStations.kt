package com.obsatro.online.sdk.search.ev

import java.io.Serializable
import java.util.UUID

/**
 * Charging Stations Availability data.
 *
 * @property chargingAvailability use this id in subsequent request to check the availability.
 * @property connectors contains the connectors that are available at the station.
 *
 * @see [com.obsatro.online.sdk.search.ev.ChargingStationsCallback]
 */
data class ChargingStations internal constructor(
        val chargingAvailability: UUID,
        val connectors: List<Connector>) : Serializable
