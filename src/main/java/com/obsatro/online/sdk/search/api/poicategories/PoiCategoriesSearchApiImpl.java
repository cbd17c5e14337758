/*
 * Runs POI category searches through a NativePoiCategories made from the service configuration.
 * The listener variant runs the query on a new thread, then passes the response or a wrapped
 * SearchError to the listener on the Android main thread through two static helpers. The Single
 * variant returns the query unscheduled for the caller. The class is package-private, so code
 * outside the package gets it through PoiCategoriesSearchApiBuilder.
 */
package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.search.NativePoiCategories;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * POI categories search API service backed by {@link NativePoiCategories}.
 */
class PoiCategoriesSearchApiImpl implements PoiCategoriesSearchApi {

    /**
     * Created once in the constructor and shared by both search variants and
     * cancelSearchIfRunning.
     */
    private final NativePoiCategories nativePoiCategories;

    public PoiCategoriesSearchApiImpl(OnlineSearchServiceConfiguration onlineSearchServiceConfig) {
        this.nativePoiCategories = createPoiCategoriesSearch(onlineSearchServiceConfig);
    }

    /**
     * Package-private and called from the constructor. It passes the key, API version, client id,
     * client version, SDK version and endpoint from the configuration.
     */
    NativePoiCategories createPoiCategoriesSearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createPoiCategoriesSearch(config = " + config + ")");
        return NativePoiCategories.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .sdkVersion(config.sdkVersion)
                .server(config.endpoint)
                .build();
    }

    @Override
    public void poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery,
                                    PoiCategoriesSearchResultListener resultListener) {
        // Same threading as the other listener searches: the query runs on a new thread and the
        // callbacks run on the main thread.
        nativePoiCategories.query(poiCategoriesQuery)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(response -> deliverResult(resultListener, response),
                        throwable -> deliverError(resultListener, throwable));
    }

    /**
     * Declared to throw Exception so it can be called from the lambdas passed as RxJava Consumers,
     * whose accept method may throw. The %s form leaves building the message to Timber.
     */
    private static void deliverResult(PoiCategoriesSearchResultListener resultListener, PoiCategoriesResponse response) throws Exception {
        Timber.i("POI category search was successful\n%s", response);
        resultListener.onSearchResult(response);
    }

    /**
     * Every failure of the query, whatever its type, reaches the listener wrapped in a
     * SearchError.
     */
    private static void deliverError(PoiCategoriesSearchResultListener resultListener, Throwable throwable) throws Exception {
        Timber.e(throwable, "POI category search failed");
        resultListener.onSearchError(new SearchError(throwable));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        nativePoiCategories.cancel();
    }

    @Override
    public Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery) {
        Timber.v("poiCategoriesSearch(query = " + poiCategoriesQuery + ")");
        // No schedulers are applied here, so the caller subscribes on threads it chooses.
        return nativePoiCategories.query(poiCategoriesQuery);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // Returns the newThread scheduler, so each listener search gets its own thread, while
        // results always come back through the main-thread scheduler below.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
