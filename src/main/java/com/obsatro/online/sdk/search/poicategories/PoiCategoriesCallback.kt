/*
 * Delivers the outcome of a POI category search as either a category list or a SearchException.
 */
package com.obsatro.online.sdk.search.poicategories

import com.obsatro.online.sdk.search.SearchException

interface PoiCategoriesCallback {

    fun onSuccess(poiCategories: List<PoiCategory>)

    fun onError(error: SearchException)
}
