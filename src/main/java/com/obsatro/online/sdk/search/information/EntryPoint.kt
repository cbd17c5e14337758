package com.obsatro.online.sdk.search.information

import com.obsatro.online.sdk.common.location.LatLng
import java.io.Serializable

/**
 * Entry point of address result.
 */
data class EntryPoint(
		/**
		 * Entry point type.
		 */
		val type: EntryType,
		/**
		 * GPS position of entry point.
		 */
		val position: LatLng
) : Serializable
