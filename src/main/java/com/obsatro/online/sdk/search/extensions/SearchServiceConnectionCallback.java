package com.obsatro.online.sdk.search.extensions;

/**
 * Called when the search service has been bound.
 */
public interface SearchServiceConnectionCallback {

    void onBindSearchService(SearchService searchService);
}
