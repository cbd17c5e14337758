/*
 * Runs the search API inside an Android Service so that bound clients reach it through a binder.
 * Each SearchApi method forwards its arguments to the searchApi field and returns that object's
 * result unchanged, so the query, specification, callback and reactive overloads behave exactly
 * like the object they forward to. onStartCommand sets that field to an OnlineSearchApi built from
 * the base context. onBind hands out a binder whose getService returns this same instance. With
 * the public constructor the field stays null until onStartCommand runs, so search calls must come
 * after the service has been started.
 */
package com.obsatro.online.sdk.search.extensions;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.obsatro.online.sdk.common.Result;
import com.obsatro.online.sdk.search.OnlineSearchApi;
import com.obsatro.online.sdk.search.SearchApi;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchResultListener;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchResultListener;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchResultListener;
import com.obsatro.online.sdk.search.api.batch.BatchSearchResultListener;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchResultListener;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchResultListener;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchResultListener;
import com.obsatro.online.sdk.search.autocomplete.AutocompleteSpecification;
import com.obsatro.online.sdk.search.autocomplete.AutocompleteSuggestion;
import com.obsatro.online.sdk.search.autocomplete.AutocompleteSuggestionCallback;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;
import com.obsatro.online.sdk.search.ev.ChargingStations;
import com.obsatro.online.sdk.search.ev.ChargingStationsCallback;
import com.obsatro.online.sdk.search.ev.ChargingStationsSpecification;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcome;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcomeCallback;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchSpecification;
import com.obsatro.online.sdk.search.poi.details.PoiDetails;
import com.obsatro.online.sdk.search.poi.details.PoiDetailsCallback;
import com.obsatro.online.sdk.search.poi.details.PoiDetailsSpecification;
import com.obsatro.online.sdk.search.poi.photos.PoiPhotoCallback;
import com.obsatro.online.sdk.search.poi.photos.PoiPhotoSpecification;
import com.obsatro.online.sdk.search.poicategories.PoiCategoriesCallback;
import com.obsatro.online.sdk.search.poicategories.PoiCategoriesSpecification;
import com.obsatro.online.sdk.search.poicategories.PoiCategory;

import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

/**
 * A {@link Service} implementing {@link SearchApi} by delegating every call to an
 * {@link OnlineSearchApi} created when the service is started.
 * <p/>
 * In order to use the SearchService:
 * <p/>
 * <ul>
 * <li> Connect to the service using {@link SearchServiceManager#createAndBind}, which accepts a
 * {@link SearchServiceConnectionCallback} and returns a service connection which can be used to
 * unbind this service.
 * <li> After that, interaction is done the same way as with an OnlineSearchApi.
 * </ul>
 * */

public class SearchService extends Service implements SearchApi {

    /**
     * Created once with the service; every onBind returns this same binder, so all clients reach
     * the same service instance.
     */
    private final SearchServiceBinder binder = new SearchServiceBinder();
    /**
     * Not final because onStartCommand replaces it; each delegating method reads it at call time,
     * so one instance serves every bound client.
     */
    private SearchApi searchApi;

    /**
     * Creates the service with a given {@link SearchApi}.
     *
     * @param searchApi the search api that will be used by this service.
     */
    SearchService(SearchApi searchApi) {
        // The injected instance is used only until the first onStartCommand, which overwrites it
        // with a new OnlineSearchApi.
        this.searchApi = searchApi;
    }

    /**
     * No-argument constructor that the Android framework can instantiate; searchApi is left null
     * here.
     */
    public SearchService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.v("onStartCommand(intent = " + intent
                + ", flags = " + flags
                + ", startId = " + startId + ")");

        // Runs on every start command, so each startService call, including the one
        // SearchServiceManager.createAndBind makes, builds a fresh OnlineSearchApi and drops this
        // service's reference to the previous one.
        searchApi = OnlineSearchApi.create(getBaseContext());

        // If the process is killed after this returns, Android restarts the service and redelivers
        // the last intent, so onStartCommand runs again and rebuilds searchApi.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the shared binder for any intent; the intent is not inspected.
        return binder;
    }

    /**
     * @see SearchApi#search(FuzzySearchQuery, FuzzySearchResultListener)
     */
    @Override
    public void search(FuzzySearchQuery fuzzySearchQuery, FuzzySearchResultListener listener) {
        // Listener overloads hand the query and listener straight on; results arrive through the
        // listener from searchApi, and this service adds no threading or error handling of its
        // own.
        searchApi.search(fuzzySearchQuery, listener);
    }

    /**
     * @see SearchApi#reverseGeocoding(ReverseGeocoderSearchQuery, RevGeoSearchResultListener)
     */
    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery, RevGeoSearchResultListener listener) {
        // The query is passed on unprepared: nothing in this service calls prepare or dispose on
        // it, so its native handle is left to searchApi.
        searchApi.reverseGeocoding(reverseGeocoderSearchQuery, listener);
    }

    /**
     * @see SearchApi#geometrySearch(GeometrySearchQuery, GeometrySearchResultListener)
     */
    @Override
    public void geometrySearch(GeometrySearchQuery searchQuery, GeometrySearchResultListener listener) {
        searchApi.geometrySearch(searchQuery, listener);
    }

    /**
     * @see SearchApi#alongRouteSearch(AlongRouteSearchQuery, AlongRouteSearchResultListener)
     */
    @Override
    public void alongRouteSearch(AlongRouteSearchQuery alongRouteSearchQuery, AlongRouteSearchResultListener listener) {
        searchApi.alongRouteSearch(alongRouteSearchQuery, listener);
    }

    /**
     * @see SearchApi#additionalDataSearch(AdditionalDataSearchQuery, AdditionalDataSearchResultListener)
     */
    @Override
    public void additionalDataSearch(AdditionalDataSearchQuery additionalDataSearchQuery, AdditionalDataSearchResultListener listener) {
        searchApi.additionalDataSearch(additionalDataSearchQuery, listener);
    }

    /**
     * @see SearchApi#batchSearch(BatchSearchQuery, BatchSearchResultListener)
     */
    @Override
    public void batchSearch(BatchSearchQuery batchSearchQuery, BatchSearchResultListener listener) {
        searchApi.batchSearch(batchSearchQuery, listener);
    }

    /**
     * @see SearchApi#poiCategoriesSearch(PoiCategoriesQuery, PoiCategoriesSearchResultListener)
     */
    @Override
    public void poiCategoriesSearch(PoiCategoriesQuery query, PoiCategoriesSearchResultListener listener) {
        searchApi.poiCategoriesSearch(query, listener);
    }

    /**
     * @see SearchApi#autocompleteSearch(AutocompleteSearchQuery, AutocompleteSearchResultListener)
     */
    @Override
    public void autocompleteSearch(AutocompleteSearchQuery query, AutocompleteSearchResultListener listener) {
        searchApi.autocompleteSearch(query, listener);
    }

    /**
     * @see SearchApi#search(FuzzySearchSpecification)
     */
    @Override
    public Result<FuzzyOutcome> search(FuzzySearchSpecification searchSpecification) {
        // Result-returning specification overloads run searchApi's call on the caller's thread and
        // return its Result as is, without moving any work off that thread.
        return searchApi.search(searchSpecification);
    }

    /**
     * @see SearchApi#search(FuzzySearchSpecification, FuzzyOutcomeCallback)
     */
    @Override
    public void search(FuzzySearchSpecification searchSpecification,
                       FuzzyOutcomeCallback callback) {
        // Callback overloads pass the callback through, so searchApi invokes it, on whatever
        // thread that object chooses.
        searchApi.search(searchSpecification, callback);
    }

    /**
     * @see SearchApi#autocompleteSearch(AutocompleteSpecification)
     */
    @Override
    public Result<AutocompleteSuggestion> autocompleteSearch(AutocompleteSpecification autocompleteSpecification) {
        return searchApi.autocompleteSearch(autocompleteSpecification);
    }

    /**
     * @see SearchApi#autocompleteSearch(AutocompleteSpecification, AutocompleteSuggestionCallback)
     */
    @Override
    public void autocompleteSearch(AutocompleteSpecification autocompleteSpecification,
                                   AutocompleteSuggestionCallback callback) {
        searchApi.autocompleteSearch(autocompleteSpecification, callback);
    }

    /**
     * @see SearchApi#poiCategoriesSearch(PoiCategoriesSpecification)
     */
    @Override
    public Result<List<PoiCategory>> poiCategoriesSearch(PoiCategoriesSpecification poiCategoriesSpecification) {
        // The list-valued Result is passed back as is, without copying or filtering the
        // categories.
        return searchApi.poiCategoriesSearch(poiCategoriesSpecification);
    }

    /**
     * @see SearchApi#poiCategoriesSearch(PoiCategoriesSpecification, PoiCategoriesCallback)
     */
    @Override
    public void poiCategoriesSearch(PoiCategoriesSpecification poiCategoriesSpecification, PoiCategoriesCallback callback) {
        searchApi.poiCategoriesSearch(poiCategoriesSpecification, callback);
    }

    /**
     * @see SearchApi#poiDetailsSearch(PoiDetailsSpecification)
     */
    @Override
    public Result<PoiDetails> poiDetailsSearch(PoiDetailsSpecification poiDetailsSpecification) {
        return searchApi.poiDetailsSearch(poiDetailsSpecification);
    }

    /**
     * @see SearchApi#poiDetailsSearch(PoiDetailsSpecification, PoiDetailsCallback)
     */
    @Override
    public void poiDetailsSearch(PoiDetailsSpecification poiDetailsSpecification, PoiDetailsCallback callback) {
        searchApi.poiDetailsSearch(poiDetailsSpecification, callback);
    }

    /**
     * @see SearchApi#chargingStationsSearch(ChargingStationsSpecification, ChargingStationsCallback)
     */
    @Override
    public void chargingStationsSearch(ChargingStationsSpecification chargingStationsSpecification, ChargingStationsCallback callback) {
        searchApi.chargingStationsSearch(chargingStationsSpecification, callback);
    }

    /**
     * @see SearchApi#chargingStationsSearch(ChargingStationsSpecification)
     */
    @Override
    public Result<ChargingStations> chargingStationsSearch(ChargingStationsSpecification chargingStationsSpecification) {
        return searchApi.chargingStationsSearch(chargingStationsSpecification);
    }

    /**
     * @see SearchApi#poiPhotoDownload(PoiPhotoSpecification)
     */
    @Override
    public Result<Bitmap> poiPhotoDownload(PoiPhotoSpecification poiPhotoSpecification) {
        // The Bitmap inside the Result comes straight from searchApi and is neither scaled nor
        // cached here.
        return searchApi.poiPhotoDownload(poiPhotoSpecification);
    }

    /**
     * @see SearchApi#poiPhotoDownload(PoiPhotoSpecification, PoiPhotoCallback)
     */
    @Override
    public void poiPhotoDownload(PoiPhotoSpecification poiPhotoSpecification, PoiPhotoCallback callback) {
        searchApi.poiPhotoDownload(poiPhotoSpecification, callback);
    }

    /**
     * @see SearchApi#isInternetAvailable()
     */
    @Override
    public boolean isInternetAvailable() {
        // Reports searchApi's view of connectivity. With the public constructor, this needs
        // onStartCommand to have run first.
        return searchApi.isInternetAvailable();
    }

    /**
     * @see SearchApi#cancelSearchIfRunning()
     */
    @Override
    public void cancelSearchIfRunning() {
        // The call goes to the single searchApi shared by every client bound to this service, not
        // to a per-client instance.
        searchApi.cancelSearchIfRunning();
    }

    /**
     * @see SearchApi#search(FuzzySearchQuery)
     */
    @Override
    public Single<FuzzySearchResponse> search(FuzzySearchQuery fuzzySearchQuery) {
        // Single-returning overloads return searchApi's Single without subscribing to it, so when
        // the request runs, and on which scheduler, is decided by the caller's subscription and by
        // searchApi.
        return searchApi.search(fuzzySearchQuery);
    }

    /**
     * @see SearchApi#reverseGeocoding(ReverseGeocoderSearchQuery)
     */
    @Override
    public Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery) {
        return searchApi.reverseGeocoding(reverseGeocoderSearchQuery);
    }

    /**
     * @see SearchApi#geometrySearch(GeometrySearchQuery)
     */
    @Override
    public Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery searchQuery) {
        return searchApi.geometrySearch(searchQuery);
    }

    /**
     * @see SearchApi#alongRouteSearch(AlongRouteSearchQuery)
     */
    @Override
    public Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery alongRouteSearchQuery) {
        return searchApi.alongRouteSearch(alongRouteSearchQuery);
    }

    /**
     * @see SearchApi#additionalDataSearch(AdditionalDataSearchQuery)
     */
    @Override
    public Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery additionalDataSearchQuery) {
        return searchApi.additionalDataSearch(additionalDataSearchQuery);
    }

    /**
     * @see SearchApi#batchSearch(BatchSearchQuery)
     */
    @Override
    public Single<BatchSearchResponse> batchSearch(BatchSearchQuery batchSearchQuery) {
        return searchApi.batchSearch(batchSearchQuery);
    }

    /**
     * @see SearchApi#poiCategoriesSearch(PoiCategoriesQuery)
     */
    @Override
    public Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery query) {
        // This shares its name with the specification-based poiCategoriesSearch overloads; only
        // the argument types pick the query, specification or callback form.
        return searchApi.poiCategoriesSearch(query);
    }

    /**
     * @see SearchApi#autocompleteSearch(AutocompleteSearchQuery)
     */
    @Override
    public Single<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery query) {
        return searchApi.autocompleteSearch(query);
    }

    /**
     * An inner, non-static class, so each binder carries a reference to the service that created
     * it.
     */
    public class SearchServiceBinder extends Binder {

        /**
         * The constructor is package-private, so only code in this package creates binders.
         */
        SearchServiceBinder() {
        }

        public SearchService getService() {
            // A client that casts the IBinder from onBind to SearchServiceBinder gets this object
            // only when bound in the same process, and then calls the SearchApi methods on the
            // service directly.
            return SearchService.this;
        }
    }
}
