package com.obsatro.online.sdk.search

/**
 * Exception thrown when error occurs during executing search request.
 */
class SearchException : RuntimeException {
    /**
     * Only the throwable's message is kept. It is not attached as the cause, so its stack trace is
     * not carried on.
     */
    constructor(throwable: Throwable) : super(throwable.message)
    constructor(message: String) : super(message)
}
