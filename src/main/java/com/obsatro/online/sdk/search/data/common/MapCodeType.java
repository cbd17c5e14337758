package com.obsatro.online.sdk.search.data.common;

/**
 * Kinds of map code; sent by name.
 */
public enum MapCodeType {
    LOCAL,
    INTERNATIONAL,
    ALTERNATIVE
}
