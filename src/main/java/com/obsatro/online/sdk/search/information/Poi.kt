package com.obsatro.online.sdk.search.information

import com.obsatro.online.sdk.search.time.OpeningHours
import java.io.Serializable
import org.joda.time.DateTimeZone

/**
 * Represents POI object information.
 */
data class Poi(
		/**
		 * POI name
		 */
		val name: String,
		/**
		 * POI phone number
		 */
		val phone: String,
		/**
		 * Url to POI webpage
		 */
		val url: String,
		/**
		 * List of POI categories
		 */
		val categorySet: List<Category>,
		/**
		 * List of POI classifications
		 */
		val classifications: List<Classification>,
		/**
		 * POI brand names, e.g ["Hilton"]
		 */
		val brands: List<String>,
		/**
		 * OpeningHours POI opening and closing time. Could be null.
		 */
		val openingHours: OpeningHours?,
		/**
		 * TimeZone object, Could be null.
		 */
		val timeZone: DateTimeZone?
) : Serializable
