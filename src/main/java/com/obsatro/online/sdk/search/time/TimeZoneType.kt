package com.obsatro.online.sdk.search.time

/**
 * Format of the POI time zone asked for.
 */
enum class TimeZoneType {
    IANA
}
