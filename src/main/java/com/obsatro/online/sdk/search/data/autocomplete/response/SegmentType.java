package com.obsatro.online.sdk.search.data.autocomplete.response;

/**
 * Kinds of autocomplete segment.
 */
public enum SegmentType {
    CATEGORY,
    BRAND,
    PLAINTEXT
}
