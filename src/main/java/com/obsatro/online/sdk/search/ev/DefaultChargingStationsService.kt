/*
 * Answers availability requests in a set order: the specification is turned into a native query,
 * the native availability object runs it, and the response inside the resulting Try is mapped to
 * public ChargingStations.
 */
package com.obsatro.online.sdk.search.ev

import com.obsatro.online.sdk.common.functional.Function1
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativeEvChargingStationsAvailability
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse

/**
 * Implementation of [ChargingStationsService] interface
 *
 * @property nativeChargingStationsAvailability native instance doing requests to C++ code.
 */
internal class DefaultChargingStationsService(
        private val nativeChargingStationsAvailability: NativeEvChargingStationsAvailability) : ChargingStationsService {

    /**
     * Wraps the response conversion as a Function1 so that it can be passed to Try.map.
     */
    private object ApiModelConverter : Function1<EvChargingStationsAvailabilityResponse, ChargingStations> {
        override fun apply(from: EvChargingStationsAvailabilityResponse) = from.toApiModel()
    }

    override fun chargingStationsSearch(specification: ChargingStationsSpecification): Try<ChargingStations> {
        val query = specification.toNativeModel()
        return nativeChargingStationsAvailability.tryQuery(query).map(ApiModelConverter)
    }
}
