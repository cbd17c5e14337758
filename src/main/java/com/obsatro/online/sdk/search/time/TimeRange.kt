/*
 * A serializable interval bounded by a start Date and an end Date.
 */
package com.obsatro.online.sdk.search.time

import java.io.Serializable
import java.util.Date

data class TimeRange(
    val startDate: Date,
    val endDate: Date
) : Serializable
