/*
 * Names the point of interest whose details should be looked up.
 */
package com.obsatro.online.sdk.search.poi.details

data class PoiDetailsSpecification(val poiId: String)
