package com.obsatro.online.sdk.search.data.autocomplete.query;

/**
 * Result types of an autocomplete query; sent by ordinal.
 */
public enum ResultType {
    CATEGORY,
    BRAND
}
