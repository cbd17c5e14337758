package com.obsatro.online.sdk.search.information

import java.io.Serializable

/**
 * Available data sources to enrich your POI object.
 */
data class AdditionalDataSources(
		/**
		 * geometryDataSource data source for polygon shape of the building, park, etc.
		 * Could be null.
		 */
		val geometryDataSource: GeometryDataSource?,
		/**
		 * The data source for self charge availability of poi.
		 * Could be null.
		 */
		val chargingAvailabilityDataSource: ChargingAvailabilityDataSource?,
		/**
		 * List of data source objects for additional poi details (e.g. charging availability, parking availability).
		 * Represented as a list of data objects, as multiple data sources could be requested
		 * at a time.
		 * Could be empty.
		 */
		val poiDetailsDataSources: List<PoiDetailsDataSource> = emptyList()
) : Serializable
