/*
 * Stands in for the search SDK's native engine (the library mapssdk-search-android and the online
 * search service behind it), which cannot be had. ShadowNativeQueries keep what the SDK's query
 * classes hand the engine under the handles they return; ShadowNativeServices answer the Native*
 * services from here. The places are those of places.json beside this file (name, category,
 * position, address); every answer is computed from the query.
 */
package com.obsatro.online.sdk.engine;

import android.location.Location;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResult;
import com.obsatro.online.sdk.search.data.autocomplete.response.ContextDescriptor;
import com.obsatro.online.sdk.search.data.autocomplete.response.Match;
import com.obsatro.online.sdk.search.data.autocomplete.response.Matches;
import com.obsatro.online.sdk.search.data.autocomplete.response.Segment;
import com.obsatro.online.sdk.search.data.autocomplete.response.SegmentType;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.Category;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.Summary;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResult;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategory;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

/**
 * Answers every query inside the test process from the places read once from places.json, with no
 * network call and no data that changes, unlike the online search service, which answers from its
 * own live data.
 */
public final class SearchEngine {

    private static final class Place {
        String name;
        String category;
        LatLng position;
        Address address;
    }

    private static final List<Place> PLACES = Arrays.asList(new Gson().fromJson(new InputStreamReader(
            SearchEngine.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8), Place[].class));
    private static final List<String> CATEGORIES =
            PLACES.stream().map(place -> place.category).distinct().collect(Collectors.toList());
    private static final Map<Long, Map<String, Object>> QUERIES = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    private SearchEngine() {
    }

    /**
     * Opens a query holding the value it is built from, under a new handle.
     */
    static long open(String key, Object value) {
        long handle = HANDLES.incrementAndGet();
        QUERIES.put(handle, new HashMap<>());
        keep(handle, key, value);
        return handle;
    }

    static void keep(long handle, String key, Object value) {
        QUERIES.get(handle).put(key, value);
    }

    static void close(long handle) {
        QUERIES.remove(handle);
    }

    private static Object get(long query, String key) {
        return QUERIES.get(query).get(key);
    }

    /**
     * The places whose name contains the term, nearest first when the query has a position, at most
     * its limit.
     */
    static FuzzySearchResponse fuzzy(long query) {
        LatLng from = (LatLng) get(query, "position");
        // Matches only an exact, case-insensitive substring of the name, so a misspelt term finds
        // nothing here, whereas the service's fuzzy search tolerates such errors.
        List<Place> found = find(query, String::contains);
        FuzzySearchResult[] results = new FuzzySearchResult[limit(query, found.size())];
        for (int i = 0; i < results.length; i++) {
            Place place = found.get(i);
            Poi poi = new Poi(place.name, null, null, new String[]{place.category},
                    new Category[]{new Category(CATEGORIES.indexOf(place.category) + 1)}, null, null,
                    Optional.absent(), Optional.absent());
            // The score is fixed at 0 and the id is the place's 1-based position in places.json,
            // so results keep name order, or distance order when a position was given, and are not
            // ranked by relevance as the service ranks them.
            results[i] = new FuzzySearchResult("POI", String.valueOf(PLACES.indexOf(place) + 1), 0,
                    place.address, place.position, null, from == null ? 0 : metres(from, place.position),
                    null, null, poi, null, null, null, null, null);
        }
        return new FuzzySearchResponse(summary(query, results.length, found.size()), results);
    }

    /**
     * The names of the places that start with the term, at most the query's limit.
     */
    static AutocompleteSearchResponse autocomplete(long query) {
        String term = (String) get(query, "term");
        List<Place> found = find(query, String::startsWith);
        AutocompleteSearchResult[] results = new AutocompleteSearchResult[limit(query, found.size())];
        for (int i = 0; i < results.length; i++) {
            Matches matches = new Matches(new Match[]{new Match(0, term.length())});
            results[i] = new AutocompleteSearchResult(
                    List.of(new Segment(SegmentType.PLAINTEXT, found.get(i).name, matches, null, null)));
        }
        return new AutocompleteSearchResponse(new ContextDescriptor(term, null), results);
    }

    /**
     * The address of the place nearest to the query's position.
     */
    static ReverseGeocoderSearchResponse reverseGeocode(long query) {
        LatLng at = (LatLng) get(query, "position");
        // Takes the nearest place however far away it is, ignoring any kept radius; with an empty
        // places.json, get() throws NoSuchElementException.
        Place nearest = PLACES.stream().min(Comparator.comparingDouble(place -> metres(at, place.position))).get();
        return fill(new ReverseGeocoderSearchResponse(),
                "summary", summary(query, 1, 1), "addresses", new Address[]{nearest.address});
    }

    /**
     * The categories the places use, numbered in their order of first use.
     */
    static PoiCategoriesResponse categories() {
        List<PoiCategory> categories = new ArrayList<>();
        for (String name : CATEGORIES) {
            categories.add(new PoiCategory(categories.size() + 1, name, new ArrayList<>(), new ArrayList<>()));
        }
        return new PoiCategoriesResponse(categories);
    }

    static String term(long query) {
        return (String) get(query, "term");
    }

    static Summary summary(long query, int results, int total) {
        LatLng near = (LatLng) get(query, "position");
        return new Summary(term(query), near == null ? "NON_NEAR" : "NEARBY", 0, results, 0, total, 1, near);
    }

    /**
     * Sets a response's fields by name, as the engine fills them through JNI.
     */
    static <T> T fill(T response, Object... namesAndValues) {
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                Field field = response.getClass().getDeclaredField((String) namesAndValues[i]);
                field.setAccessible(true);
                field.set(response, namesAndValues[i + 1]);
            }
            return response;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Place> find(long query, BiPredicate<String, String> nameMatches) {
        String term = term(query).toLowerCase(Locale.ROOT);
        LatLng from = (LatLng) get(query, "position");
        List<Place> found = PLACES.stream()
                .filter(place -> nameMatches.test(place.name.toLowerCase(Locale.ROOT), term))
                .collect(Collectors.toList());
        if (from != null) {
            found.sort(Comparator.comparingDouble(place -> metres(from, place.position)));
        }
        return found;
    }

    private static int limit(long query, int found) {
        Integer limit = (Integer) get(query, "limit");
        return limit == null ? found : Math.min(limit, found);
    }

    private static double metres(LatLng from, LatLng to) {
        float[] metres = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
        return metres[0];
    }
}
