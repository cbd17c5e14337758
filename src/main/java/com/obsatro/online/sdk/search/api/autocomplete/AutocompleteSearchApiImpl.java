/*
 * Sends autocomplete queries through one native client built from the configuration, which, unlike
 * the other search clients, also receives the SDK version. The listener method runs the query on a
 * new thread, observes on the Android main thread and routes the outcome to static helpers that
 * log it and call the listener. The reactive method returns the client's Single with no schedulers
 * applied.
 */
package com.obsatro.online.sdk.search.api.autocomplete;

import com.obsatro.online.sdk.search.NativeAutocompleteSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Autocomplete search sends search query for suggestion to Search Service. Based on
 * provided query suggestion are made and sent as result.
 * <p>
 * Implements AutocompleteSearchApi
 *
 * @see com.obsatro.online.sdk.search.SearchApi#autocompleteSearch(com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery, com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchResultListener)
 * @see AutocompleteSearchApi
 */
class AutocompleteSearchApiImpl implements AutocompleteSearchApi {

    private final NativeAutocompleteSearch nativeSearch;

    public AutocompleteSearchApiImpl(OnlineSearchServiceConfiguration config) {
        nativeSearch = createNativeSearch(config);
    }

    NativeAutocompleteSearch createNativeSearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createAutocompleteSearch(config = " + config + ")");

        return NativeAutocompleteSearch.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .sdkVersion(config.sdkVersion)
                .server(config.endpoint)
                .build();
    }

    @Override
    public void autocompleteSearch(AutocompleteSearchQuery query, final AutocompleteSearchResultListener listener) {
        // The two lambdas are the success and error consumers; the error one wraps the throwable
        // in a SearchError before the listener sees it.
        nativeSearch.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(response -> reportSuccess(listener, response),
                        e -> reportError(listener, e));
    }

    /**
     * Declared throws Exception to match the Rx consumer signature the lambda is bound to; it runs
     * on the main thread because of observeOn above.
     */
    private static void reportSuccess(final AutocompleteSearchResultListener listener,
                                      final AutocompleteSearchResponse response) throws Exception {
        Timber.i("Autocomplete Search was successful\n%s", response);
        listener.onSearchResult(response);
    }

    private static void reportError(final AutocompleteSearchResultListener listener,
                                    final Throwable exception) throws Exception {
        Timber.e(exception, "Autocomplete Search failed");
        listener.onSearchError(new SearchError(exception));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        // Delegates to the same native client that both autocomplete methods query.
        nativeSearch.cancel();
    }

    /**
     * Callers of this Single pick their own schedulers, since getWorkingScheduler and
     * getResultScheduler are applied only in the listener method.
     */
    @Override
    public Single<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery query) {
        Timber.v("autocompleteSearch(query = " + query + ")");
        return nativeSearch.query(query);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // Every call yields a new-thread scheduler, so each listener search gets its own thread.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
