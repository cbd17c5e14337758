package com.obsatro.online.sdk.search.data.common;

/**
 * Opening hours asked for; sent by ordinal.
 */
public enum OpeningHoursMode {
    NEXT_SEVEN_DAYS
}
