/*
 * Converts between the public autocomplete types and the internal query and response models. A
 * specification becomes a query, and a response becomes a suggestion. Each result's segments are
 * merged into one flat list, and missing segment strings become empty strings.
 */
package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.common.location.LatLngBias
import com.obsatro.online.sdk.search.autocomplete.entity.Match
import com.obsatro.online.sdk.search.autocomplete.entity.ResultType
import com.obsatro.online.sdk.search.autocomplete.entity.Segment
import com.obsatro.online.sdk.search.autocomplete.information.InputSummary
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse
import com.obsatro.online.sdk.search.data.autocomplete.response.ContextDescriptor
import com.obsatro.online.sdk.search.data.autocomplete.response.GeoBias
import com.obsatro.online.sdk.search.data.autocomplete.response.SegmentType
import com.obsatro.online.sdk.search.fuzzy.setToStringFormatter

/**
 * Either descriptor may be null, which leaves its fields null in the query. The radius is cut down
 * by toInt, so 1500.9 becomes 1500.
 */
internal fun AutocompleteSpecification.toNativeModel() = AutocompleteSearchQuery(
    term,
    language,
    searchEngineDescriptor?.limit,
    locationDescriptor?.positionBias?.position,
    locationDescriptor?.positionBias?.radius?.toInt(),
    setToStringFormatter(locationDescriptor?.countryCodes),
    searchEngineDescriptor?.resultTypes?.map { it.toNativeModel() })

internal fun AutocompleteSearchResponse.toApiModel(): AutocompleteSuggestion {
    // Segments from all results are joined in result order into one mutable list. An empty results
    // list gives an empty segment list.
    val segments = results
        .map { it.segments }
        .fold(mutableListOf<Segment>()) { accumulator, group ->
            group.forEach {
                accumulator.add(it.toApiModel())
            }
            accumulator
        }

    return AutocompleteSuggestion(
        contextDescriptor.toApiModel(),
        segments
    )
}

/**
 * A null geoBias gives a summary with no bias.
 */
internal fun ContextDescriptor.toApiModel() = InputSummary(
    inputQuery,
    geoBias?.toApiModel()
)

/**
 * Widens the radius to Double, so 1500 becomes 1500.0.
 */
internal fun GeoBias.toApiModel() = LatLngBias(
    position,
    radius.toDouble()
)

/**
 * Maps each public result type to the query enum with the same name.
 */
internal fun ResultType.toNativeModel(): com.obsatro.online.sdk.search.data.autocomplete.query.ResultType {
    return when (this) {
        ResultType.CATEGORY -> com.obsatro.online.sdk.search.data.autocomplete.query.ResultType.CATEGORY
        ResultType.BRAND -> com.obsatro.online.sdk.search.data.autocomplete.query.ResultType.BRAND
    }
}

/**
 * A null id, value or alternative name becomes an empty string. Null matches give an empty mutable
 * list.
 */
internal fun com.obsatro.online.sdk.search.data.autocomplete.response.Segment.toApiModel(): Segment =
    Segment(
        id ?: "",
        type.toApiModel(),
        value ?: "",
        matches?.inputQuery?.toList()?.map {
            // Each match keeps its offset and length as they are.
            Match(it.offset, it.length)
        }?.toMutableList() ?: mutableListOf(),
        matchedAlternativeName ?: ""
    )

/**
 * Maps each response segment type to the public enum with the same name.
 */
internal fun SegmentType.toApiModel(): com.obsatro.online.sdk.search.autocomplete.entity.SegmentType {
    return when (this) {
        SegmentType.CATEGORY -> com.obsatro.online.sdk.search.autocomplete.entity.SegmentType.CATEGORY
        SegmentType.BRAND -> com.obsatro.online.sdk.search.autocomplete.entity.SegmentType.BRAND
        SegmentType.PLAINTEXT -> com.obsatro.online.sdk.search.autocomplete.entity.SegmentType.PLAINTEXT
    }
}
