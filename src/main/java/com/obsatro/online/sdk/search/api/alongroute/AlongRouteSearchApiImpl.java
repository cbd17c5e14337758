/*
 * Runs along-route POI searches through a native client built once from the configuration. The
 * reactive method returns a Single that queries on a new thread and emits on the Android main
 * thread; the listener method subscribes to it and hands the listener either the response or a
 * SearchError.
 */
package com.obsatro.online.sdk.search.api.alongroute;

import com.obsatro.online.sdk.search.NativeSearchAlongRoute;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class AlongRouteSearchApiImpl implements AlongRouteSearchApi {

    /**
     * Shared by every search and by cancelSearchIfRunning, which delegates to this client's
     * cancel.
     */
    private final NativeSearchAlongRoute alongRouteSearch;

    public AlongRouteSearchApiImpl(OnlineSearchServiceConfiguration config) {
        alongRouteSearch = createSearchAlongRoute(config);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // A new-thread scheduler is returned on every call, so each search runs on its own thread.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Builds the client with the key, API version, endpoint and client id and version taken
     * straight from the config.
     */
    NativeSearchAlongRoute createSearchAlongRoute(OnlineSearchServiceConfiguration config) {
        Timber.v("createSearchAlongRoute(config = " + config + ")");

        return NativeSearchAlongRoute.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .server(config.endpoint)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .build();
    }

    @Override
    public Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query) {
        Timber.v("alongRouteSearch(query = " + query + ")");
        return alongRouteSearch.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler());
    }

    @Override
    public void alongRouteSearch(AlongRouteSearchQuery query,
                                 final AlongRouteSearchResultListener listener) {
        alongRouteSearch(query).subscribe(new DisposableSingleObserver<AlongRouteSearchResponse>() {
            @Override
            public void onSuccess(AlongRouteSearchResponse response) {
                // Only the response summary is logged here, not the whole response as in the
                // additional-data search.
                Timber.i("Along route search was successful\n" + response.getSummary());
                listener.onSearchResult(response);
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e(throwable, "Along route search failed");
                // Wrapping with the throwable as cause keeps the original failure reachable
                // through getCause.
                listener.onSearchError(new SearchError(throwable));
            }
        });
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        alongRouteSearch.cancel();
    }
}
