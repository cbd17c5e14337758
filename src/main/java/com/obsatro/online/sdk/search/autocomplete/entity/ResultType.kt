package com.obsatro.online.sdk.search.autocomplete.entity

/**
 * Contain all possible [ResultType]
 */
enum class ResultType {
    /**
     * Unlike SegmentType, this enum has no PLAINTEXT entry.
     */
    CATEGORY,
    BRAND
}
