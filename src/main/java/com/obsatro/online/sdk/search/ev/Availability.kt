package com.obsatro.online.sdk.search.ev

import java.io.Serializable

/**
 * Represents the status of availability of connectors at the station.
 *
 * @see [com.obsatro.online.sdk.search.ev.Connector]
 */
data class Availability internal constructor(val available: Int, val occupied: Int, val reserved: Int, val unknown: Int,
                val outOfService: Int) : Serializable
