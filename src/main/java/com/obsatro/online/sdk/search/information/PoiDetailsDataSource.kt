package com.obsatro.online.sdk.search.information

import java.io.Serializable

/**
 * Data source for additional poi details (e.g. charging availability, parking availability).
 */
data class PoiDetailsDataSource(
		/**
		 * Details source identifier.
		 */
		val id: String,
		/**
		 * Details source name.
		 */
		val sourceName: String
) : Serializable
