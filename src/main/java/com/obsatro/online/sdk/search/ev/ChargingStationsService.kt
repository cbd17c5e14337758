package com.obsatro.online.sdk.search.ev

import com.obsatro.online.sdk.common.functional.Try

/**
 * Looks up the availability of charging stations.
 */
interface ChargingStationsService {

    fun chargingStationsSearch(specification: ChargingStationsSpecification): Try<ChargingStations>
}
