package com.obsatro.online.sdk.search.information

import java.io.Serializable

/**
 * Classification for poi results.
 */
data class Classification(
		/**
		 * Classification code.
		 */
		val code: String,
		/**
		 * Classification names list.
		 */
		val names: List<ClassificationName>
) : Serializable
