/*
 * Selects the span of opening hours to report; the next seven days is the only choice.
 */
package com.obsatro.online.sdk.search.time

enum class OpeningHoursMode {
    NEXT_SEVEN_DAYS
}
