/*
 * Holds the options for a POI category search; language is null when it is not set.
 */
package com.obsatro.online.sdk.search.poicategories

data class PoiCategoriesSpecification(
    val language: String? = null
)
