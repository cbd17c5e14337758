package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.common.location.BoundingBox
import com.obsatro.online.sdk.common.location.LatLng
import com.obsatro.online.sdk.search.information.AdditionalDataSources
import com.obsatro.online.sdk.search.information.EntryPoint
import com.obsatro.online.sdk.search.information.Poi
import com.obsatro.online.sdk.search.location.Address
import com.obsatro.online.sdk.search.location.AddressRanges
import com.obsatro.online.sdk.search.location.MapCode
import java.io.Serializable

/**
 *  Represents details of a single location element returned from search outcome.
 */
data class FuzzySearchDetails internal constructor(
    /**
     * [type]  Result type: POI or geometry
     */
    val type: String,
    /**
     * [id]  Identifier of the result.
     */
    val id: String,
    /**
     * [score]  Value representing the relevance of the search result as calculated by the search service
     */
    val score: Double,
    /**
     * [address]       Address information of the returned location.
     */
    val address: Address?,
    /**
     * [position] Position of the returned location.
     */
    val position: LatLng,
    /**
     * [viewport] Bounding box around a POI returned by search service.
     */
    val viewport: BoundingBox?,
    /**
     * [distance] Distance in meters between user current location and returned location.
     */
    val distance: Double,
    /**
     * [info] Additional information about search results or error message
     */
    val info: String,
    /**
     * [entityType] PointAddress, City, Municipality, Neighbourhood etc.
     */
    val entityType: String,
    /**
     * [poi] Points of interest for returned location.
     */
    val poi: Poi?,
    /**
     * [boundingBox]   Bounding box of a geographic area.
     */
    val boundingBox: BoundingBox?,
    /**
     * [entryPoints] Entry points of the search result
     */
    val entryPoints: List<EntryPoint>,
    /**
     * [addressRanges] Address interval available on the road.
     */
    val addressRanges: AddressRanges?,
    /**
     * [additionalDataSources] Additional data sources.
     */
    val additionalDataSources: AdditionalDataSources?,

    /**
     * [mapCodes] List of map codes for the result.
     */
    val mapCodes: List<MapCode>

) : Serializable
