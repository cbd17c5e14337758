/*
 * Unchecked exception for search failures; the listener-based search implementations hand failures
 * to their listener wrapped in it, with the original throwable kept as the cause.
 */
package com.obsatro.online.sdk.search.api;

/**
 * Error specific to SearchApis thrown as runtime exception
 */
public class SearchError extends RuntimeException {

    private static final long serialVersionUID = 3327900533048638330L;

    public SearchError() {

    }

    public SearchError(String errorMessage) {
        super(errorMessage);
    }

    public SearchError(Throwable cause) {
        super (cause);
    }

    public SearchError(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
