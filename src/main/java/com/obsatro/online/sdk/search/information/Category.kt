package com.obsatro.online.sdk.search.information

import java.io.Serializable

/**
 * Represents category of pois.
 */
data class Category(
		/**
		 * Category id, could be used to filter poi results in Search API.
		 */
		val id: Long
) : Serializable
