package com.obsatro.online.sdk.search.exceptions

import com.obsatro.online.sdk.search.SearchException

/**
 * HTTP statuses the SDK checks for.
 */
enum class HttpStatus(val status: Int) {
    HTTP_STATUS_OK(200)
}

/**
 * The error for a request answered with a status other than OK.
 */
fun mapStatusCodeToSearchException(statusCode: Int): SearchException =
    SearchException("Request failed with HTTP status $statusCode.")
