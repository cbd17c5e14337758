/*
 * Wraps a native reverse geocoder, built once in the constructor from the service configuration,
 * behind RevGeoSearchApi. The Single-returning query returns the native Single with no schedulers
 * applied, so the caller picks the threads when subscribing. The listener query subscribes by
 * itself: work runs on a new thread, and the result or the error is delivered on the Android main
 * thread. Cancellation goes to the same geocoder instance that both query methods share.
 */
package com.obsatro.online.sdk.search.api.revgeo;

import com.obsatro.online.sdk.search.NativeReverseGeocoder;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class RevGeoSearchApiImpl implements RevGeoSearchApi {

    private final NativeReverseGeocoder reverseGeocoder;

    public RevGeoSearchApiImpl(OnlineSearchServiceConfiguration configuration) {
        // Called from the constructor, so an override in a subclass runs before that subclass's
        // own fields are assigned.
        this.reverseGeocoder = createReverseGeocoder(configuration);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // A new-thread scheduler, so each subscription made through it runs on a fresh thread.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    NativeReverseGeocoder createReverseGeocoder(OnlineSearchServiceConfiguration config) {
        Timber.v("createReverseGeocoder(config = " + config + ")");
        // Copies the configuration fields onto the builder one for one, with the endpoint becoming
        // the server.
        return NativeReverseGeocoder.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .server(config.endpoint)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .build();
    }

    @Override
    public Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery query) {
        Timber.v("reverseGeocoding(query = " + query + ")");
        // No subscribeOn or observeOn is applied here, so the threading is up to whoever
        // subscribes.
        return reverseGeocoder.query(query);
    }

    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery query, final RevGeoSearchResultListener listener) {
        // The returned Disposable is not kept, so this subscription is stopped only through
        // cancelSearchIfRunning.
        reverseGeocoder.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(response -> {
                    Timber.i("ReverseGeocoding was successful\n" + response.getSummary());
                    listener.onSearchResult(response);
                }, throwable -> {
                    Timber.e(throwable, "Reverse geocoding failed");
                    // A Single ends in exactly one callback, so the listener gets either a result
                    // or a SearchError, never both, and always on the main thread.
                    listener.onSearchError(new SearchError(throwable));
                });
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        reverseGeocoder.cancel();
    }
}
