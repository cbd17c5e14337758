/*
 * One operation turns a categories specification into a list of POI categories, wrapped in Try.
 */
package com.obsatro.online.sdk.search.poicategories

import com.obsatro.online.sdk.common.functional.Try

/**
 * Lists the POI categories.
 */
interface PoiCategoriesService {

    fun poiCategoriesSearch(specification: PoiCategoriesSpecification): Try<List<PoiCategory>>
}
