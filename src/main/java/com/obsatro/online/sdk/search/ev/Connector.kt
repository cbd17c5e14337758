package com.obsatro.online.sdk.search.ev

import java.io.Serializable

/**
 * Represents the connector available at the station and its statuses.
 *
 * @property type of the connector(ex: IEC62196Type2CableAttached)
 * @property total number of connectors of this type
 * @property availability represent the status of all connector of this type
 *
 * @see [com.obsatro.online.sdk.search.ev.Availability]
 */
data class Connector(val type: String, val total: Int, val availability: Availability) : Serializable
