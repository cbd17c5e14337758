package com.obsatro.online.sdk.search.ev

import com.obsatro.online.sdk.search.SearchException

/**
 * EV Charging Stations Availability Callback.
 *
 * @see [com.obsatro.online.sdk.search.ev.ChargingStationsSpecification]
 */
interface ChargingStationsCallback {

    /**
     * Triggered once ChargingStations availability has been obtained.
     *
     * @param chargingStations availability details
     */
    fun onSuccess(chargingStations: ChargingStations)

    /**
     * Triggered when an error occurs during an attempt to obtain the charging station availability.
     *
     * @param error containing error information
     */
    fun onError(error: SearchException)
}
