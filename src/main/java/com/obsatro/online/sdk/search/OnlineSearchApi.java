/*
 * Serves as the single entry point for online search. The factory methods build an
 * OnlineSearchServiceConfiguration and a SearchContext from the API key. The configuration is
 * given to one delegate per query-style search, and the context supplies the services behind the
 * Specification-based methods. Query-style calls check connectivity first, then either forward to
 * their delegate or report a "No internet connectivity." SearchError through the listener or a
 * failed Single. Specification calls either block and return a Result, or run on a new thread and
 * report to a callback on the Android main thread.
 */
package com.obsatro.online.sdk.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obsatro.online.sdk.common.Result;
import com.obsatro.online.sdk.common.config.loader.SingleManifestValueLoader;
import com.obsatro.online.sdk.common.rx.Singles;
import com.obsatro.online.sdk.common.util.ResourceUtils;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchApi;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchApiImpl;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchResultListener;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchApi;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchApiImpl;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchResultListener;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchApi;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchApiBuilder;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchResultListener;
import com.obsatro.online.sdk.search.api.batch.BatchSearchApi;
import com.obsatro.online.sdk.search.api.batch.BatchSearchApiImpl;
import com.obsatro.online.sdk.search.api.batch.BatchSearchResultListener;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchApi;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchApiImpl;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchResultListener;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchApi;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchApiImpl;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchResultListener;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApi;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApiBuilder;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchApi;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchApiImpl;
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
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * The implementation of the {@link SearchApi}
 *
 * @see SearchApi
 */
public class OnlineSearchApi implements SearchApi {

    /**
     * One delegate per query-style search, all built from the same configuration in the
     * constructor and never reassigned. The public methods reach them only through the protected
     * getters below, so a subclass can substitute a delegate by overriding its getter.
     */
    private final FuzzySearchApi fuzzySearchApi;
    private final RevGeoSearchApi revgeoSearchApi;
    private final GeometrySearchApi geometrySearchApi;
    private final AlongRouteSearchApi alongRouteSearchApi;
    private final AdditionalDataSearchApi additionalDataSearchApi;
    private final BatchSearchApi batchSearchApi;
    /**
     * Built in create from the context and API key. It supplies the services used by the
     * Specification-based methods, which run independently of the delegates above.
     */
    private final SearchContext searchContext;
    private final PoiCategoriesSearchApi poiCategoriesSearchApi;
    private final AutocompleteSearchApi autocompleteSearchApi;
    /**
     * Looked up once in the constructor. isInternetAvailable reads the active network from it on
     * every call, so connectivity is never cached.
     */
    private ConnectivityManager connectivityManager;

    /**
     * factory method for creating the {@link SearchApi} with key given as a manifest placeholder.
     *
     * @param context - context for this SearchApi
     * @return - {@link SearchApi} api for which provided API key is valid
     * @deprecated use {@link #create(Context, String)} instead
     */
    @Deprecated
    public static SearchApi create(final Context context) {
        // Reads the key from the manifest entry named OnlineSearch.Key through getDefaultKey, then
        // takes the same path as create(context, key).
        return create(context, getDefaultKey(context));
    }

    /**
     * Factory method for creating the {@link SearchApi}
     *
     * @param context - context for this SearchApi
     * @param key     - API key used during making geo requests
     * @return - {@link SearchApi} api for which provided API key is valid
     */
    public static SearchApi create(final Context context, final String key) {
        // Fills in the endpoint from ConfigFileLoader, a fixed API version string, and the
        // application's user agent and version from ResourceUtils. The private overload turns
        // these into applicationClientId and applicationClientVer.
        return create(context, key,
                ConfigFileLoader.INSTANCE.getSearchEndpoint(context),
                "2",
                ResourceUtils.getApplicationUserAgent(context),
                ResourceUtils.getApplicationVersion(context));
    }

    /**
     * Builds two separate objects from the same key. The SearchContext serves the
     * Specification-based methods, and the OnlineSearchServiceConfiguration is shared by every
     * query-style delegate.
     */
    private static SearchApi create(final Context context, final String apiKey, final String endpoint,
                                    final String apiVersion,
                                    final String applicationClientId,
                                    final String applicationClientVer) {
        // Logs the creation arguments at verbose level; the API key is not part of this message.
        Timber.v("create(context = " + context
                + ", searchServiceEndpoint = " + endpoint
                + ", searchServiceVersion = " + apiVersion
                + ", applicationClientId = " + applicationClientId
                + ", applicationClientVer = " + applicationClientVer
                + ")");

        final SearchContext searchContext = new SearchContext(context, apiKey);
        // The chain sets all six fields. build copies the builder's fields straight into the
        // configuration, so any setter dropped from this chain would leave that field null for
        // every delegate.
        final OnlineSearchServiceConfiguration serviceConfiguration =
                OnlineSearchServiceConfiguration.builder()
                        .apiVersion(apiVersion)
                        .endpoint(endpoint)
                        .apiKey(apiKey)
                        .sdkVersion("2.4.637")
                        .applicationClientId(applicationClientId)
                        .applicationClientVer(applicationClientVer)
                        .build();

        return new OnlineSearchApi(context, serviceConfiguration, searchContext);
    }

    /**
     * Whatever SingleManifestValueLoader returns for OnlineSearch.Key is passed to create
     * unchanged and used as the API key.
     */
    private static String getDefaultKey(Context context) {
        return new SingleManifestValueLoader(context, "OnlineSearch.Key").getValue();
    }

    /**
     * Package-private constructor. To create the {@link OnlineSearchApi} use static "create" factory methods
     *
     * @param context             - Android context from the configuration
     * @param serviceConfiguration - additional configuration of the api service
     * @param searchContext       - configuration wrapper
     */
    OnlineSearchApi(final Context context,
                    final OnlineSearchServiceConfiguration serviceConfiguration,
                    final SearchContext searchContext) {
        // The order of these assignments does not matter, because each delegate depends only on
        // serviceConfiguration and not on other fields of this object.
        this.searchContext = searchContext;
        // getSystemService returns Object, so the cast is needed before isInternetAvailable can
        // query the manager.
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.fuzzySearchApi = new FuzzySearchApiImpl(serviceConfiguration);
        this.revgeoSearchApi = new RevGeoSearchApiImpl(serviceConfiguration);
        this.geometrySearchApi = new GeometrySearchApiImpl(serviceConfiguration);
        this.alongRouteSearchApi = new AlongRouteSearchApiImpl(serviceConfiguration);
        this.additionalDataSearchApi = new AdditionalDataSearchApiImpl(serviceConfiguration);
        this.batchSearchApi = new BatchSearchApiImpl(serviceConfiguration);
        // The POI categories and autocomplete delegates come from builders rather than
        // constructors, but they receive the same configuration as the rest.
        this.poiCategoriesSearchApi = new PoiCategoriesSearchApiBuilder(serviceConfiguration).build();
        this.autocompleteSearchApi = new AutocompleteSearchApiBuilder(serviceConfiguration).build();
    }

    /**
     * Checks connectivity before each request. With no connected network, the listener gets
     * onSearchError synchronously on the caller's thread and the delegate is never called. Every
     * listener-based method below follows this same gate.
     */
    @Override
    public void search(FuzzySearchQuery query, FuzzySearchResultListener fuzzySearchResultListener) {
        if (isInternetAvailable()) {
            getFuzzySearchApi().fuzzySearch(query, fuzzySearchResultListener);
        } else {
            fuzzySearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }

    /**
     * The reverse geocoding delegate is reached through getRevgeoSearchApi, so overriding that
     * getter redirects this call as well as its Single overload.
     */
    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery,
                                 RevGeoSearchResultListener revGeoSearchResultListener) {
        if (isInternetAvailable()) {
            getRevgeoSearchApi().reverseGeocoding(reverseGeocoderSearchQuery, revGeoSearchResultListener);
        } else {
            revGeoSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public void geometrySearch(GeometrySearchQuery query,
                               GeometrySearchResultListener geometrySearchResultListener) {
        if (isInternetAvailable()) {
            getGeometrySearchApi().geometrySearch(query, geometrySearchResultListener);
        } else {
            geometrySearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public void alongRouteSearch(AlongRouteSearchQuery query,
                                 AlongRouteSearchResultListener alongRouteSearchResultListener) {
        if (isInternetAvailable()) {
            getAlongRouteSearchApi().alongRouteSearch(query, alongRouteSearchResultListener);
        } else {
            alongRouteSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public void additionalDataSearch(AdditionalDataSearchQuery query,
                                     AdditionalDataSearchResultListener additionalDataSearchResultListener) {
        if (isInternetAvailable()) {
            getAdditionalDataSearchApi().additionalDataSearch(query, additionalDataSearchResultListener);
        } else {
            additionalDataSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }

    /**
     * Batch requests pass the same connectivity gate and go to the batch delegate built from the
     * shared configuration.
     */
    @Override
    public void batchSearch(BatchSearchQuery query,
                            BatchSearchResultListener batchSearchResultListener) {
        if (isInternetAvailable()) {
            getBatchSearchApi().batchSearch(query, batchSearchResultListener);
        } else {
            batchSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }


    /**
     * The offline error is built here; the delegate is not consulted, even for a query that needs
     * no network data.
     */
    @Override
    public void poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery,
                                    PoiCategoriesSearchResultListener poiCategoriesSearchResultListener) {
        if (isInternetAvailable()) {
            getPoiCategoriesSearchApi().poiCategoriesSearch(poiCategoriesQuery, poiCategoriesSearchResultListener);
        } else {
            poiCategoriesSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public void autocompleteSearch(AutocompleteSearchQuery autocompleteSearchQuery,
                                   AutocompleteSearchResultListener autocompleteSearchResultListener) {
        if (isInternetAvailable()) {
            getAutocompleteSearchApi().autocompleteSearch(autocompleteSearchQuery, autocompleteSearchResultListener);
        } else {
            autocompleteSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        }
    }

    /**
     * Connectivity is checked when this method is called, not when the Single is subscribed. A
     * Single obtained while online and subscribed later still goes to the delegate. Offline,
     * Single.error returns a Single that fails with the SearchError as soon as it is subscribed.
     */
    @Override
    public Single<FuzzySearchResponse> search(FuzzySearchQuery query) {
        if (isInternetAvailable()) {
            return getFuzzySearchApi().fuzzySearch(query);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery) {
        if (isInternetAvailable()) {
            return getRevgeoSearchApi().reverseGeocoding(reverseGeocoderSearchQuery);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query) {
        if (isInternetAvailable()) {
            return getGeometrySearchApi().geometrySearch(query);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query) {
        if (isInternetAvailable()) {
            return getAlongRouteSearchApi().alongRouteSearch(query);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query) {
        if (isInternetAvailable()) {
            return getAdditionalDataSearchApi().additionalDataSearch(query);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    /**
     * Like the other Single variants, this neither subscribes nor schedules; threading is left to
     * the delegate's Single and the caller.
     */
    @Override
    public Single<BatchSearchResponse> batchSearch(BatchSearchQuery query) {
        if (isInternetAvailable()) {
            return getBatchSearchApi().batchSearch(query);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery) {
        if (isInternetAvailable()) {
            return getPoiCategoriesSearchApi().poiCategoriesSearch(poiCategoriesQuery);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    @Override
    public Single<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery autocompleteSearchQuery) {
        if (isInternetAvailable()) {
            return getAutocompleteSearchApi().autocompleteSearch(autocompleteSearchQuery);
        } else {
            return Single.error(new SearchError("No internet connectivity."));
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so the null test must come
     * first. A network that exists but is not connected also counts as unavailable, because
     * isConnected returns false for it.
     */
    @Override
    public boolean isInternetAvailable() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * Forwards cancellation to the fuzzy, geometry, along-route, reverse geocoding, additional
     * data, POI categories and autocomplete delegates in turn. The SearchContext services used by
     * the Specification-based methods are not touched here.
     */
    @Override
    public void cancelSearchIfRunning() {
        getFuzzySearchApi().cancelSearchIfRunning();
        getGeometrySearchApi().cancelSearchIfRunning();
        getAlongRouteSearchApi().cancelSearchIfRunning();
        getRevgeoSearchApi().cancelSearchIfRunning();
        getAdditionalDataSearchApi().cancelSearchIfRunning();
        getPoiCategoriesSearchApi().cancelSearchIfRunning();
        getAutocompleteSearchApi().cancelSearchIfRunning();
    }

    /**
     * Overriding this getter in a subclass redirects both fuzzy query overloads and the fuzzy part
     * of cancelSearchIfRunning.
     */
    protected FuzzySearchApi getFuzzySearchApi() {
        return fuzzySearchApi;
    }

    protected RevGeoSearchApi getRevgeoSearchApi() {
        return revgeoSearchApi;
    }

    protected GeometrySearchApi getGeometrySearchApi() {
        return geometrySearchApi;
    }

    protected AlongRouteSearchApi getAlongRouteSearchApi() {
        return alongRouteSearchApi;
    }

    protected AdditionalDataSearchApi getAdditionalDataSearchApi() {
        return additionalDataSearchApi;
    }

    protected BatchSearchApi getBatchSearchApi() {
        return batchSearchApi;
    }

    protected PoiCategoriesSearchApi getPoiCategoriesSearchApi() {
        return poiCategoriesSearchApi;
    }

    protected AutocompleteSearchApi getAutocompleteSearchApi() {
        return autocompleteSearchApi;
    }

    /**
     * Runs the fuzzy search from searchContext on the calling thread. map wraps a success value in
     * Result.success, and getOrElse turns the failure value into Result.failure holding a
     * SearchException, so neither path throws from here. Only the callback overload checks
     * connectivity first.
     */
    @Override
    public Result<FuzzyOutcome> search(FuzzySearchSpecification fuzzySearchSpecification) {
        return searchContext
                .getFuzzySearch()
                .search(fuzzySearchSpecification)
                .map(fuzzyOutcome -> Result.success(fuzzyOutcome))
                .getOrElse(es -> Result.failure(new SearchException(es)));
    }

    /**
     * Runs the same fuzzy search off the caller's thread. subscribeOn(Schedulers.newThread()) uses
     * a fresh thread for the subscription, and observeOn delivers success or error on the Android
     * main thread. UI code can therefore use the callback directly.
     */
    @Override
    public void search(FuzzySearchSpecification fuzzySearchSpecification,
                       FuzzyOutcomeCallback searchOutcome) {
        if (isInternetAvailable()) {
            Singles
                    .INSTANCE
                    .from(() -> searchContext.getFuzzySearch().search(fuzzySearchSpecification))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            outcome -> {
                                // Logs the whole outcome at info level before handing it to the
                                // callback.
                                Timber.i("Search was successful\n" + outcome);
                                searchOutcome.onSuccess(outcome);
                            },
                            error -> {
                                // Any error reaching this handler is wrapped in a SearchException,
                                // so the callback sees one exception type whatever failed.
                                Timber.e("Search failed: " + error.getMessage());
                                searchOutcome.onError(new SearchException(error));
                            });
        } else {
            // Offline, onError is called synchronously on the caller's thread, not on the main
            // thread as in the online path.
            searchOutcome.onError(new SearchException("No internet connectivity."));
        }
    }

    /**
     * Same Result-mapping pattern as the synchronous fuzzy search, applied to the POI categories
     * service. A success holds the category list as returned by the service.
     */
    @Override
    public Result<List<PoiCategory>> poiCategoriesSearch(PoiCategoriesSpecification poiCategoriesSpecification) {
        return searchContext
                .getPoiCategoriesService()
                .poiCategoriesSearch(poiCategoriesSpecification)
                .map(r -> Result.success(r))
                .getOrElse(es -> Result.failure(new SearchException(es)));
    }

    /**
     * Same threading as the fuzzy callback search: a new thread for the work and the main thread
     * for delivery. The supplier passed to Singles.from calls the POI categories service from
     * searchContext.
     */
    @Override
    public void poiCategoriesSearch(PoiCategoriesSpecification poiCategoriesSpecification,
                                    PoiCategoriesCallback poiCategoriesCallback) {
        if (isInternetAvailable()) {
            Singles
                    .INSTANCE
                    .from(() -> searchContext
                            .getPoiCategoriesService()
                            .poiCategoriesSearch(poiCategoriesSpecification)
                    )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            outcome -> {
                                Timber.i("Search was successful\n" + outcome);
                                poiCategoriesCallback.onSuccess(outcome);
                            },
                            error -> {
                                Timber.e("Search failed: " + error.getMessage());
                                poiCategoriesCallback.onError(new SearchException(error));
                            });
        } else {
            // The no-connectivity SearchException goes to the callback immediately, before any
            // thread is started.
            poiCategoriesCallback.onError(new SearchException("No internet connectivity."));
        }
    }

    /**
     * Calls the autocomplete service on the calling thread. Success becomes Result.success and the
     * failure side becomes Result.failure wrapping SearchException.
     */
    @Override
    public Result<AutocompleteSuggestion> autocompleteSearch(AutocompleteSpecification autocompleteSpecification) {
        return searchContext
                .getAutocompleteService()
                .autocompleteSearch(autocompleteSpecification)
                .map(r -> Result.success(r))
                .getOrElse(es -> Result.failure(new SearchException(es)));
    }


    /**
     * Follows the callback pattern: connectivity gate, then new-thread work and main-thread
     * delivery of either an AutocompleteSuggestion or a SearchException.
     */
    @Override
    public void autocompleteSearch(AutocompleteSpecification autocompleteSpecification,
                                   AutocompleteSuggestionCallback autocompleteSuggestionCallback) {


        if (isInternetAvailable()) {
            Singles
                    .INSTANCE
                    .from(() -> searchContext
                            .getAutocompleteService()
                            .autocompleteSearch(autocompleteSpecification)
                    )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            autocompleteSuggestion -> {
                                Timber.i("Search was successful\n" + autocompleteSuggestion);
                                autocompleteSuggestionCallback.onSuccess(autocompleteSuggestion);
                            },
                            error -> {
                                Timber.e("Search failed: " + error.getMessage());
                                autocompleteSuggestionCallback.onError(new SearchException(error));
                            });
        } else {
            // Reached only when isInternetAvailable returned false; no request is made.
            autocompleteSuggestionCallback.onError(new SearchException("No internet connectivity."));
        }
    }

    /**
     * The charging stations service comes from searchContext. The logged text includes the full
     * result, as in the other searches.
     */
    @Override
    public void chargingStationsSearch(ChargingStationsSpecification chargingStationsSpecification,
                                       ChargingStationsCallback chargingStationsCallback) {
        if (isInternetAvailable()) {
            Singles
                    .INSTANCE
                    .from(() -> searchContext
                            .getChargingStationsService()
                            .chargingStationsSearch(chargingStationsSpecification)
                    )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            chargingStations -> {
                                Timber.i("Search was successful\n" + chargingStations);
                                chargingStationsCallback.onSuccess(chargingStations);
                            },
                            error -> {
                                Timber.e("Search failed: " + error.getMessage());
                                chargingStationsCallback.onError(new SearchException(error));
                            });
        } else {
            // Offline failure is delivered synchronously, matching the other callback methods.
            chargingStationsCallback.onError(new SearchException("No internet connectivity."));
        }
    }

    /**
     * Returns the POI details service result mapped into Result. This path has no connectivity
     * check and runs on the calling thread.
     */
    @Override
    public Result<PoiDetails> poiDetailsSearch(PoiDetailsSpecification poiDetailsSpecification) {
        return searchContext
                .getPoiDetailsService()
                .poiDetailsSearch(poiDetailsSpecification)
                .map(r -> Result.success(r))
                .getOrElse(es -> Result.failure(new SearchException(es)));
    }


    /**
     * Threading and error wrapping match the other callback searches. Only the service called
     * inside the supplier differs.
     */
    @Override
    public void poiDetailsSearch(PoiDetailsSpecification poiDetailsSpecification,
                                 PoiDetailsCallback poiDetailsCallback) {
        if (isInternetAvailable()) {
            Singles
                    .INSTANCE
                    .from(() -> searchContext
                            .getPoiDetailsService()
                            .poiDetailsSearch(poiDetailsSpecification)
                    )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            poiDetails -> {
                                Timber.i("Search was successful\n" + poiDetails);
                                poiDetailsCallback.onSuccess(poiDetails);
                            },
                            error -> {
                                Timber.e("Search failed: " + error.getMessage());
                                poiDetailsCallback.onError(new SearchException(error));
                            });
        } else {
            poiDetailsCallback.onError(new SearchException("No internet connectivity."));
        }
    }

    /**
     * The synchronous charging stations search maps success and failure into Result the same way
     * as the other Specification methods.
     */
    @Override
    public Result<ChargingStations> chargingStationsSearch(ChargingStationsSpecification chargingStationsSpecification) {
        return searchContext
                .getChargingStationsService()
                .chargingStationsSearch(chargingStationsSpecification)
                .map(r -> Result.success(r))
                .getOrElse(es -> Result.failure(new SearchException(es)));
    }

    /**
     * Downloads the photo on the calling thread and wraps the Bitmap in Result.success or the
     * failure in a SearchException.
     */
    @Override
    public Result<Bitmap> poiPhotoDownload(PoiPhotoSpecification poiPhotoSpecification) {
        return searchContext
                .getPoiPhotosService()
                .poiPhotoDownload(poiPhotoSpecification)
                .map(r -> Result.success(r))
                .getOrElse(es -> Result.failure(new SearchException(es)));
    }

    /**
     * Works like the other callback methods, but the success log omits the result, so the Bitmap
     * is never converted to text.
     */
    @Override
    public void poiPhotoDownload(PoiPhotoSpecification poiPhotoSpecification,
                                 PoiPhotoCallback poiPhotoCallback) {
        if (isInternetAvailable()) {
            Singles
                    .INSTANCE
                    .from(() -> searchContext
                            .getPoiPhotosService()
                            .poiPhotoDownload(poiPhotoSpecification)
                    )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> {
                                // Only a fixed message is logged here, unlike the search
                                // callbacks, which log their whole outcome.
                                Timber.i("Download was successful\n");
                                poiPhotoCallback.onSuccess(result);
                            },
                            error -> {
                                Timber.e("Download failed: " + error.getMessage());
                                poiPhotoCallback.onError(new SearchException(error));
                            });
        } else {
            poiPhotoCallback.onError(new SearchException("No internet connectivity."));
        }
    }
}
