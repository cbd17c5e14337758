/*
 * Stands in for the query side of the search SDK's native engine (mapssdk-search-android): Robolectric
 * shadows of the static native methods of the SDK's query classes. nativeConstruct opens a query in
 * SearchEngine under a new handle, the nativeWith* calls below keep their values on it (term,
 * position, radius, limit, language), nativeDestruct drops it. Natives that no shadow covers do nothing.
 */
package com.obsatro.online.sdk.engine;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.Geometry;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.placebyid.PlaceByIdQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class ShadowNativeQueries {

    private ShadowNativeQueries() {
    }

    @Implements(FuzzySearchQuery.class)
    public static class Fuzzy {
        @Implementation
        protected static long nativeConstruct(String term) {
            return SearchEngine.open("term", term);
        }

        @Implementation
        protected static void nativeWithLimit(long handle, int limit) {
            SearchEngine.keep(handle, "limit", limit);
        }

        @Implementation
        protected static void nativeWithPosition(long handle, double lat, double lon) {
            SearchEngine.keep(handle, "position", new LatLng(lat, lon));
        }

        @Implementation
        protected static void nativeWithPositionAndRadius(long handle, double lat, double lon, int radius) {
            nativeWithPosition(handle, lat, lon);
            // The radius is kept, but SearchEngine never reads it, so results are not limited to
            // that circle as the service limits them.
            SearchEngine.keep(handle, "radius", radius);
        }

        @Implementation
        protected static void nativeWithLanguage(long handle, String language) {
            // The language is kept, but nothing reads it, so answers come in the language of
            // places.json whatever is asked.
            SearchEngine.keep(handle, "language", language);
        }

        @Implementation
        protected static void nativeDestruct(long handle) {
            SearchEngine.close(handle);
        }
    }

    @Implements(AutocompleteSearchQuery.class)
    public static class Autocomplete {
        @Implementation
        protected static long nativeConstruct(String term, String language) {
            long handle = SearchEngine.open("term", term);
            SearchEngine.keep(handle, "language", language);
            return handle;
        }

        @Implementation
        protected static void nativeWithLimit(long handle, int limit) {
            SearchEngine.keep(handle, "limit", limit);
        }

        @Implementation
        protected static void nativeDestruct(long handle) {
            SearchEngine.close(handle);
        }
    }

    @Implements(ReverseGeocoderSearchQuery.class)
    public static class ReverseGeocoder {
        @Implementation
        protected static long nativeConstruct(double latitude, double longitude) {
            long handle = SearchEngine.open("term", latitude + "," + longitude);
            SearchEngine.keep(handle, "position", new LatLng(latitude, longitude));
            return handle;
        }

        @Implementation
        protected static void nativeWithRadius(long handle, int radius) {
            SearchEngine.keep(handle, "radius", radius);
        }

        @Implementation
        protected static void nativeWithLanguagePrefix(long handle, String languagePrefix) {
            SearchEngine.keep(handle, "language", languagePrefix);
        }

        @Implementation
        protected static void nativeDestruct(long handle) {
            SearchEngine.close(handle);
        }
    }

    @Implements(GeometrySearchQuery.class)
    public static class GeometrySearch {
        @Implementation
        protected static long nativeConstruct(String term, Geometry[] geometries) {
            // The geometries are dropped; the matching service shadow answers no results anyway,
            // where the real service would return places inside the shapes.
            return SearchEngine.open("term", term);
        }

        @Implementation
        protected static void nativeDestruct(long handle) {
            SearchEngine.close(handle);
        }
    }

    @Implements(AlongRouteSearchQuery.class)
    public static class AlongRoute {
        @Implementation
        protected static long nativeConstruct(String term, double[] route, int maxDetourTime) {
            // The route and detour time are dropped, because the along-route service shadow
            // answers no results.
            return SearchEngine.open("term", term);
        }

        @Implementation
        protected static void nativeDestruct(long handle) {
            SearchEngine.close(handle);
        }
    }

    @Implements(PlaceByIdQuery.class)
    public static class PlaceById {
        @Implementation
        protected static long nativeConstruct(String placeId) {
            return SearchEngine.open("term", placeId);
        }

        @Implementation
        protected static void nativeDestruct(long handle) {
            SearchEngine.close(handle);
        }
    }

    @Implements(EvChargingStationsAvailabilityQuery.class)
    public static class ChargingAvailability {
        @Implementation
        protected static long nativeConstruct(String chargingAvailability) {
            return SearchEngine.open("term", chargingAvailability);
        }

        @Implementation
        protected static void nativeDestruct(long handle) {
            SearchEngine.close(handle);
        }
    }
}
