/*
 * A serializable POI category node that holds its nested child categories and its synonyms.
 */
package com.obsatro.online.sdk.search.poicategories

import java.io.Serializable

data class PoiCategory(
    val id: Long,
    val name: String,
    val children: List<PoiCategory>,
    val synonyms: List<String>
) : Serializable
