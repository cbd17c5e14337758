package com.obsatro.online.sdk.search.information

import java.io.Serializable

/**
 * Classification name on specified language.
 */
data class ClassificationName(
		/**
		 * Name.
		 */
		val name: String,

		/**
		 * Name locale/language.
		 */
		val locale: String
) : Serializable
