/*
 * A serializable pairing of an opening hours mode with its list of time ranges.
 */
package com.obsatro.online.sdk.search.time

import java.io.Serializable

data class OpeningHours(
    val mode: OpeningHoursMode,
    val timeRanges: List<TimeRange>
) : Serializable
