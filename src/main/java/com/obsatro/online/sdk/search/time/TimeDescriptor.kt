/*
 * Optional time settings; @JvmOverloads lets Java callers leave out trailing arguments, which then
 * default to null.
 */
package com.obsatro.online.sdk.search.time

data class TimeDescriptor @JvmOverloads constructor(
    val openingHours: OpeningHoursMode? = null,
    val timeZone: TimeZoneType? = null
)
