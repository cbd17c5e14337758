package com.obsatro.online.sdk.search.information

import java.io.Serializable

/**
 * Data source identifier for polygon shape of the building, park, etc.
 */
data class GeometryDataSource(
		/**
		 * Geometry identifier.
		 */
		val id: String
) : Serializable
