/*
 * Receives either the found details or a search error from a lookup.
 */
package com.obsatro.online.sdk.search.poi.details

import com.obsatro.online.sdk.search.SearchException

interface PoiDetailsCallback {

    fun onSuccess(poiDetails : PoiDetails)

    fun onError(error : SearchException)
}
