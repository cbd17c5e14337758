/*
 * Translates between the API models and the native search data models for POI category queries.
 */
package com.obsatro.online.sdk.search.poicategories

import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse

/**
 * A null language is passed through unchanged.
 */
fun PoiCategoriesSpecification.toNativeModel(): PoiCategoriesQuery =
    PoiCategoriesQuery(language)

fun PoiCategoriesResponse.toApiModel(): List<PoiCategory> =
    poiCategories.map { poiCategory ->
        poiCategory.toApiModel()
    }

/**
 * Calls itself on each child, so every nested native category becomes a PoiCategory at the same
 * depth in the tree.
 */
fun com.obsatro.online.sdk.search.data.poicategories.PoiCategory.toApiModel(): PoiCategory =
    PoiCategory(
        id = id,
        name = name,
        children = children.map { child -> child.toApiModel() },
        synonyms = synonyms
    )
