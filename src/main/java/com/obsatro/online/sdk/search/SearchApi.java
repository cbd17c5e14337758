package com.obsatro.online.sdk.search;

import android.graphics.Bitmap;

import com.obsatro.online.sdk.common.Result;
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
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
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

import java.util.List;

/**
 * Provides search interface for fuzzy search, reverse geocoding and geometry search res.
 * <p>
 * Please use builders to instantiate sub-apis and access them through this interface.
 * <p>
 * Example of search
 * <pre>{@code
 * final SearchApi searchApi = OnlineSearchApi.create(this, new OnlineSearchServiceConfiguration(API_KEY));
 *
 * FuzzySearchQuery.setCoordinates(MAP_CENTER);
 * FuzzySearchQuery fuzzySearchQuery = FuzzySearchQueryBuilder.create(SEARCH_QUERY)
 *     .withTypeAhead(true)
 *     .build();
 *
 * searchApi.search(fuzzySearchQuery, fuzzySearchListener);
 * }</pre>
 */
public interface SearchApi extends RxSearchApi {

    /**
     * The default search endpoint
     */
    public static final String DEFAULT_ONLINE_SEARCH_ENDPOINT = "https://api.obsatro.com";

    /**
     * The default search service API version
     */
    public static final String DEFAULT_ONLINE_SEARCH_SERVICE_API_VERSION = "2";

    /**
     * Updates address information related to previously obtained cursor (via a Search Response)
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchApi}
     */
    void additionalDataSearch(AdditionalDataSearchQuery query, AdditionalDataSearchResultListener resultListener);

    /**
     * Retrieves places of interest along a given route specified as a sequence of waypoints.
     * The Along Route service accepts a cloud-stored previously calculated route - specified by a route cursor ID
     * as well as a description of the route - specified as a sequence of waypoints.
     * In both cases additional route detour parameters need to be provided.
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchApi}
     */
    void alongRouteSearch(AlongRouteSearchQuery query, AlongRouteSearchResultListener resultListener);

    /**
     * Returns a set of location suggestions based on the input query.
     * The user can specify a town, street, part of the street, a house number, a POI (Point of Interest) name in a single request.
     * The response contains a combined list of results matching any part of the provided query.
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchApi}
     */
    @Deprecated
    void search(FuzzySearchQuery query, FuzzySearchResultListener resultListener);

    /**
     * Allows conversion from coordinates to human readable addresses and places (reverse geocoding).
     * Takes X,Y (longitude,latitude) as input parameters and returns one or multiple results with detailed
     * information about objects that are located in the nearest proximity to specified position. This
     * can be a road to a POI or a POI to an address - depending on the available content.
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.revgeo.ReverseGeocoderSearchApi}
     */
    void reverseGeocoding(ReverseGeocoderSearchQuery query, RevGeoSearchResultListener resultListener);

    /**
     * Searches for POI objects around provided geometry or specified position within radius.
     * The input geometry can take a shape of simple circle (specified as central point and radius) or
     * arbitrary simple polygon. In order to call the service, the geometry needs to be described using GeoJSON format.
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.geometry.GeometrySearchApi}
     */
    void geometrySearch(GeometrySearchQuery query, GeometrySearchResultListener listener);

    /**
     * Autocomplete search sends search query for suggestion to Search Service. Based on
     * provided query suggestion are made and sent as result.
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchApi}
     */
    @Deprecated
    void autocompleteSearch(AutocompleteSearchQuery query, AutocompleteSearchResultListener listener);

    /**
     * This service allows requesting Brand and category information separately (instead of getting them as part of POI information)
     * for the current version of POI database.
     * Service returns a list of the categories in the requester's preferred language.
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApi}
     */
    @Deprecated
    void poiCategoriesSearch(PoiCategoriesQuery query, PoiCategoriesSearchResultListener listener);

    /**
     * Batch search allows to send many Fuzzy Search requests in a single request.
     * <p>
     * SDK Convenience Method for {@link com.obsatro.online.sdk.search.api.batch.BatchSearchApi}
     */
    void batchSearch(BatchSearchQuery query, BatchSearchResultListener listener);

    /**
     * Stop requests pending on background threads for given Search Api instance.
     * May not be possible to cancel pending request if given query was already processed.
     */
    void cancelSearchIfRunning();

    /**
     * Checks if SDK can determine internet connection status.
     *
     * @return true if internet connection is available
     */
    boolean isInternetAvailable();

    /**
     * Returns a set of location suggestions based on the input query.
     * The user can specify a town, street, part of the street, a house number, a POI (Point of Interest) name in a single request.
     * The response contains a combined list of results matching any part of the provided query.
     *
     * @param specification parameters of search request
     * @return fuzzy result object
     */
    Result<FuzzyOutcome> search(FuzzySearchSpecification specification);

    /**
     * @param specification parameters of search request
     * @param callback      method that will be called on finished search
     * @see SearchApi#search(FuzzySearchSpecification)
     */
    void search(FuzzySearchSpecification specification, final FuzzyOutcomeCallback callback);

    /**
     * This service allows requesting Brand and category information separately (instead of
     * getting them as part of POI information) for the current version of POI database.
     *
     * @return list of categories in the requester's preferred language
     */
    Result<List<PoiCategory>> poiCategoriesSearch(PoiCategoriesSpecification specification);

    /**
     * @param specification parameters of search request
     * @param callback      method that will be called on finished search
     * @see SearchApi#poiCategoriesSearch(PoiCategoriesSpecification)
     */
    void poiCategoriesSearch(PoiCategoriesSpecification specification, PoiCategoriesCallback callback);

    /**
     * This service allows requesting details for current POI database.
     *
     * @return data regarding POI request
     */
    Result<PoiDetails> poiDetailsSearch(PoiDetailsSpecification specification);

    /**
     * @param specification parameters of search request
     * @param callback      method that will be called on finished search
     * @see SearchApi#poiDetailsSearch(PoiDetailsSpecification)
     */
    void poiDetailsSearch(PoiDetailsSpecification specification, PoiDetailsCallback callback);

    /**
     * Returns suggestions based on the input query.
     *
     * @param specification parameters of search request
     * @return autocomplete result object
     */
    Result<AutocompleteSuggestion> autocompleteSearch(AutocompleteSpecification specification);

    /**
     * @param specification parameters of search request
     * @param callback      method that will be called on finished search
     * @see SearchApi#autocompleteSearch(AutocompleteSpecification)
     */
    void autocompleteSearch(AutocompleteSpecification specification, final AutocompleteSuggestionCallback callback);

    /**
     * This service allows fetching charging stations information.
     *
     * @param specification parameters of search request
     * @return electric vehicle station object
     */
    Result<ChargingStations> chargingStationsSearch(ChargingStationsSpecification specification);

    /**
     * @param specification parameters of search request
     * @param callback      method that will be called on finished search
     * @see SearchApi#chargingStationsSearch(ChargingStationsSpecification)
     */
    void chargingStationsSearch(ChargingStationsSpecification specification, final ChargingStationsCallback callback);

    /**
     * Download POI photo.
     *
     * @param specification parameters of search request
     * @return photo bitmap
     */
    Result<Bitmap> poiPhotoDownload(PoiPhotoSpecification specification);

    /**
     * @param specification parameters of search request
     * @param callback      method that will be called on finished search
     * @see SearchApi#poiPhotoDownload(PoiPhotoSpecification)
     */
    void poiPhotoDownload(PoiPhotoSpecification specification, final PoiPhotoCallback callback);
}
