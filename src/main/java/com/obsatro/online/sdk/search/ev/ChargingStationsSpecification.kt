package com.obsatro.online.sdk.search.ev

import java.util.UUID

/**
 * Availability call specification.
 *
 * Use this class to define the specification(str of all id) for calling the get availability
 * service.
 */
 data class ChargingStationsSpecification
/**
 * Internal constructor; the id reaches the native query as its string form.
 */
internal constructor(val chargingStationId: UUID)
