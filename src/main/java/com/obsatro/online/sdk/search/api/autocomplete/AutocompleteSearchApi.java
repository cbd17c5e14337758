package com.obsatro.online.sdk.search.api.autocomplete;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;

import io.reactivex.Single;

/**
 * Autocomplete search sends search query for suggestion to Search Service. Based on
 * provided query suggestion are made and sent as result.
 *
 * @see com.obsatro.online.sdk.search.SearchApi#autocompleteSearch(AutocompleteSearchQuery, AutocompleteSearchResultListener)
 */
public interface AutocompleteSearchApi extends RxContext {

    /**
     * Delivers the outcome to the listener, either as a response or as a SearchError.
     */
    void autocompleteSearch(AutocompleteSearchQuery query,
                            AutocompleteSearchResultListener listener);

    /**
     * Returns a Single the caller subscribes to; the request starts only on subscription.
     */
    Single<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery query);

    /**
     * Stops pending requests made through this instance.
     */
    void cancelSearchIfRunning();
}
