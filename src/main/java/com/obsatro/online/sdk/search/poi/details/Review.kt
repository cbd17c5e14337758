/*
 * Holds a review's text and date, either of which may be null.
 */
package com.obsatro.online.sdk.search.poi.details

import org.joda.time.DateTime

data class Review(
    val text: String?,
    val date: DateTime?
)
