/*
 * Drives OnlineSearchApi under Robolectric with a plain Application, through three call styles: a
 * specification returning a Result, a specification with a callback, and query objects returned as
 * RxJava types read with test() and blockingGet(). The tests cover fuzzy search ordering and
 * limit, a term with no match, reverse geocoding, and the error given when the device has no
 * active network.
 */
package com.obsatro.online.sdk.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.obsatro.online.sdk.common.Result;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngBias;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQueryBuilder;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;
import com.obsatro.online.sdk.search.fuzzy.FuzzyLocationDescriptor;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcome;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcomeCallback;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchDetails;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchEngineDescriptor;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchSpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches through OnlineSearchApi, answered by the engine stand-in (stubs/search) from its places.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineSearchApiTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the offline test; matching ignores case, as the uppercase PIZZA search in the
     * first test shows.
     */
    private final FuzzySearchSpecification specification = new FuzzySearchSpecification.Builder("pizza").build();

    @Test
    public void fuzzySearchFindsNamesNearestFirstUpToTheLimit() {
        SearchApi api = OnlineSearchApi.create(context, "key");

        // Uppercase term, a limit of 2 and a bias point with radius 0; the test expects names
        // matched without regard to case and results ordered by distance from that point.
        Result<FuzzyOutcome> result = api.search(new FuzzySearchSpecification.Builder("PIZZA")
                .searchEngineDescriptor(new FuzzySearchEngineDescriptor.Builder().limit(2).build())
                .locationDescriptor(new FuzzyLocationDescriptor.Builder()
                        .positionBias(new LatLngBias(new LatLng(52.3740, 4.8795), 0)).build())
                .build());

        List<FuzzySearchDetails> found = result.getValue().getFuzzyDetailsList();
        // The summary counts all 3 matches, while the list holds only the 2 the limit allows.
        assertEquals(3, result.getValue().getSummary().getTotalResults());
        assertEquals("Pizza Corner", found.get(0).getPoi().getName());
        assertEquals("Rozengracht 120, 1016 NH Amsterdam", found.get(0).getAddress().getFreeFormAddress());
        assertEquals("Pizza Napoli", found.get(1).getPoi().getName());
        assertEquals(2, found.size());
    }

    @Test
    public void termNothingMatchesGivesNoPlaces() {
        // A term with no match still gives a successful Result, not an error, with an empty list
        // and a total of 0.
        Result<FuzzyOutcome> result = OnlineSearchApi.create(context, "key")
                .search(new FuzzySearchSpecification.Builder("sushi").build());

        assertTrue(result.isSuccess());
        assertTrue(result.getValue().getFuzzyDetailsList().isEmpty());
        assertEquals(0, result.getValue().getSummary().getTotalResults());
    }

    @Test
    public void querySearchGivesTheEngineResponse() {
        // With no limit given, all 3 matches come back as raw engine results.
        OnlineSearchApi.create(context, "key").search(new FuzzySearchQueryBuilder("pizza").build()).test()
                .assertValue(response -> response.getResults().size() == 3);
    }

    @Test
    public void reverseGeocodingGivesTheNearestAddress() {
        // Only latitude and longitude are given and the other query fields are null; the nearest
        // address is expected first.
        ReverseGeocoderSearchResponse response = OnlineSearchApi.create(context, "key").reverseGeocoding(
                new ReverseGeocoderSearchQuery(52.3730, 4.9000, null, null, null, null, null, null, null, null, null))
                .blockingGet();

        assertEquals("Nieuwmarkt 10, 1012 CR Amsterdam", response.getAddresses().get(0).getFreeformAddress());
    }

    @Test
    public void offlineSearchReportsNoConnectivity() {
        // Clearing the active network makes the search calls below report no connectivity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SearchApi api = OnlineSearchApi.create(context, "key");
        // Index 0 is read right after search returns, so the failure callback must arrive
        // synchronously or the assertion throws.
        List<SearchException> errors = new ArrayList<>();

        api.search(specification, new FuzzyOutcomeCallback() {
            @Override
            public void onSuccess(FuzzyOutcome fuzzyOutcome) {
            }

            @Override
            public void onError(SearchException error) {
                errors.add(error);
            }
        });

        assertEquals("No internet connectivity.", errors.get(0).getMessage());
        // The query path reports the same failure as a SearchError in the Rx error channel rather
        // than by throwing.
        api.search(new FuzzySearchQueryBuilder("pizza").build()).test()
                .assertError(e -> e instanceof SearchError && "No internet connectivity.".equals(e.getMessage()));
    }
}
