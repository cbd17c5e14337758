/*
 * Runs additional-data lookups through one native search client built from the service
 * configuration in the constructor. The reactive method wraps the client's query in a Single that
 * works on a new thread and delivers on the Android main thread; the listener method subscribes to
 * that Single and forwards either the response or a wrapped error.
 */
package com.obsatro.online.sdk.search.api.adp;

import com.obsatro.online.sdk.search.NativeAdditionalDataSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class AdditionalDataSearchApiImpl implements AdditionalDataSearchApi {

    private final NativeAdditionalDataSearch additionalDataSearchApi;

    public AdditionalDataSearchApiImpl(OnlineSearchServiceConfiguration config) {
        additionalDataSearchApi = createAdditionalDataSearch(config);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // Each call returns a scheduler from Schedulers.newThread, so every subscribed search gets
        // a fresh thread rather than a pooled one.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Copies the key, API version, endpoint and client id and version from the config; no SDK
     * version is set here, unlike the autocomplete client.
     */
    NativeAdditionalDataSearch createAdditionalDataSearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createAdditionalDataSearch(config = " + config + ")");

        return NativeAdditionalDataSearch.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .server(config.endpoint)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .build();
    }

    @Override
    public Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query) {
        Timber.v("additionalDataSearch(query = " + query + ")");
        // Nothing is sent until the returned Single is subscribed; subscribeOn moves the query off
        // the caller's thread and observeOn delivers the result on the main thread.
        return additionalDataSearchApi.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler());
    }

    @Override
    public void additionalDataSearch(AdditionalDataSearchQuery query,
                                     final AdditionalDataSearchResultListener listener) {
        additionalDataSearch(query).subscribe(new DisposableSingleObserver<AdditionalDataSearchResponse>() {
            @Override
            public void onSuccess(AdditionalDataSearchResponse response) {
                Timber.i("Additional data search was successful\n" + response);
                listener.onSearchResult(response);
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e(throwable, "Additional data search failed");
                // The listener gets a SearchError whose cause is the original throwable, so
                // callers see one error type for every failure.
                listener.onSearchError(new SearchError(throwable));
            }
        });
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        additionalDataSearchApi.cancel();
    }
}
