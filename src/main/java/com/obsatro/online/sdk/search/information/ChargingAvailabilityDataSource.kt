package com.obsatro.online.sdk.search.information

import java.io.Serializable

/**
 * Data source identifier for self charge availability of POI.
 */
data class ChargingAvailabilityDataSource(
		/**
		 * Charging availability identifier.
		 */
		val id: String
) : Serializable
