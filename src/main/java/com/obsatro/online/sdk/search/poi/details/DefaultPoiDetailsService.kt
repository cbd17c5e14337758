/*
 * Looks up details for one point of interest by converting the specification into a native query,
 * running it through the native lookup, and converting its successful result into the public
 * details model.
 */
package com.obsatro.online.sdk.search.poi.details

import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativePoiDetails

class DefaultPoiDetailsService(private val nativePoiDetails: NativePoiDetails) : PoiDetailsService {

    override fun poiDetailsSearch(specification: PoiDetailsSpecification): Try<PoiDetails> {
        val nativeQuery = specification.toNativeModel()

        return nativePoiDetails.tryQuery(nativeQuery).map { it.toApiModel() }
    }
}
