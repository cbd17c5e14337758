/*
 * Stands in for the service side of the search SDK's native engine (mapssdk-search-android and the
 * online search service behind it): Robolectric shadows of nativeRequestSync of the SDK's Native*
 * services. Fuzzy search, autocomplete, reverse geocoding and POI categories are answered by
 * SearchEngine from its places; every other service answers a response of its type holding no
 * results. Their other natives (construct, analytics, cancel, destruct) do nothing.
 */
package com.obsatro.online.sdk.engine;

import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.NativeAdditionalDataSearch;
import com.obsatro.online.sdk.search.NativeAutocompleteSearch;
import com.obsatro.online.sdk.search.NativeBatchSearch;
import com.obsatro.online.sdk.search.NativeEvChargingStationsAvailability;
import com.obsatro.online.sdk.search.NativeFuzzySearch;
import com.obsatro.online.sdk.search.NativeGeometrySearch;
import com.obsatro.online.sdk.search.NativePlaceById;
import com.obsatro.online.sdk.search.NativePoiCategories;
import com.obsatro.online.sdk.search.NativePoiDetails;
import com.obsatro.online.sdk.search.NativeReverseGeocoder;
import com.obsatro.online.sdk.search.NativeSearchAlongRoute;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResult;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.placebyid.PlaceByIdResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

public final class ShadowNativeServices {

    private ShadowNativeServices() {
    }

    @Implements(NativeFuzzySearch.class)
    public static class Fuzzy {
        @Implementation
        protected static FuzzySearchResponse nativeRequestSync(long handle, long query) {
            // The service handle is ignored; the answer depends only on what was kept under the
            // query handle, and it comes back synchronously without any network request.
            return SearchEngine.fuzzy(query);
        }
    }

    @Implements(NativeAutocompleteSearch.class)
    public static class Autocomplete {
        @Implementation
        protected static AutocompleteSearchResponse nativeRequestSync(long handle, long query) {
            return SearchEngine.autocomplete(query);
        }
    }

    @Implements(NativeReverseGeocoder.class)
    public static class ReverseGeocoder {
        @Implementation
        protected static ReverseGeocoderSearchResponse nativeRequestSync(long handle, long query) {
            return SearchEngine.reverseGeocode(query);
        }
    }

    @Implements(NativePoiCategories.class)
    public static class PoiCategories {
        @Implementation
        protected static PoiCategoriesResponse nativeRequestSync(long handle, long query) {
            return SearchEngine.categories();
        }
    }

    @Implements(NativeGeometrySearch.class)
    public static class GeometrySearch {
        @Implementation
        protected static GeometrySearchResponse nativeRequestSync(long handle, long query) {
            return SearchEngine.fill(new GeometrySearchResponse(), "summary", SearchEngine.summary(query, 0, 0));
        }
    }

    @Implements(NativeSearchAlongRoute.class)
    public static class AlongRoute {
        @Implementation
        protected static AlongRouteSearchResponse nativeRequestSync(long handle, long query) {
            return SearchEngine.fill(new AlongRouteSearchResponse(), "summary", SearchEngine.summary(query, 0, 0),
                    "results", new AlongRouteSearchResult[0]);
        }
    }

    @Implements(NativePlaceById.class)
    public static class PlaceById {
        @Implementation
        protected static PlaceByIdResponse nativeRequestSync(long handle, long query) {
            // Always empty, even for an id that fuzzy handed out, whereas the service returns the
            // place with that id.
            return SearchEngine.fill(new PlaceByIdResponse(), "summary", SearchEngine.summary(query, 0, 0),
                    "results", new ArrayList<>());
        }
    }

    @Implements(NativeEvChargingStationsAvailability.class)
    public static class ChargingAvailability {
        @Implementation
        protected static EvChargingStationsAvailabilityResponse nativeRequestSync(long handle, long query) {
            // Echoes the requested ids back with no availability data for any station.
            return new EvChargingStationsAvailabilityResponse(SearchEngine.term(query), new ArrayList<>());
        }
    }

    @Implements(NativeBatchSearch.class)
    public static class Batch {
        @Implementation
        protected static BatchSearchResponse nativeRequestSync(long handle, long query) {
            return SearchEngine.fill(new BatchSearchResponse(), "responses", new BatchableSearchResponse[0]);
        }
    }

    @Implements(NativePoiDetails.class)
    public static class PoiDetails {
        @Implementation
        protected static PoiDetailsResponse nativeRequestSync(long handle, long query) {
            // A default-constructed response that carries no details, holding whatever its
            // no-argument constructor sets.
            return new PoiDetailsResponse();
        }
    }

    @Implements(NativeAdditionalDataSearch.class)
    public static class AdditionalData {
        @Implementation
        protected static AdditionalDataSearchResponse nativeRequestSync(long handle, long query) {
            return new AdditionalDataSearchResponse();
        }
    }
}
