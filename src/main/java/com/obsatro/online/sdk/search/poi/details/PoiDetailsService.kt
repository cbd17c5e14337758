/*
 * Contract for looking up the details of one point of interest, returning a Try.
 */
package com.obsatro.online.sdk.search.poi.details

import com.obsatro.online.sdk.common.functional.Try

interface PoiDetailsService {

    fun poiDetailsSearch(specification: PoiDetailsSpecification): Try<PoiDetails>

}
