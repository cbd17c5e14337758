/*
 * Serves POI category searches by delegating to NativePoiCategories and translating the models in
 * both directions.
 */
package com.obsatro.online.sdk.search.poicategories

import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativePoiCategories

internal class DefaultPoiCategoriesService(
    private val nativePoiCategories: NativePoiCategories
) : PoiCategoriesService {

    /**
     * Only the specification's language reaches the native query, and Try.map turns the native
     * response into a list of PoiCategory.
     */
    override fun poiCategoriesSearch(
        specification: PoiCategoriesSpecification
    ): Try<List<PoiCategory>> =
        nativePoiCategories.tryQuery(specification.toNativeModel())
            .map { it.toApiModel() }
}
