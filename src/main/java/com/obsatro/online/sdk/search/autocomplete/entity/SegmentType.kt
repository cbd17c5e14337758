package com.obsatro.online.sdk.search.autocomplete.entity

/**
 * Contain all possible [SegmentType] values of [Segment.type]
 */
enum class SegmentType {
    CATEGORY,
    BRAND,
    /**
     * PLAINTEXT is the only segment type with no counterpart in ResultType.
     */
    PLAINTEXT
}
