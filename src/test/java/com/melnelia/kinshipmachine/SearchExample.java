/*
 * Calls the search SDK twice through one OnlineSearchApi, created on the Robolectric application
 * with a literal key, and prints what comes back. The first call is a fuzzy search for "pizza": it
 * prints the summary's total, then the name and free-form address of each place in the details
 * list. The second call reverse-geocodes one coordinate. The fuzzy call returns a Result checked
 * with isSuccess. The reverse geocoding is awaited with blockingGet, so a failure there surfaces
 * as an exception rather than as a checked result.
 */
package com.melnelia.kinshipmachine;

import android.app.Application;

import com.obsatro.online.sdk.common.Result;
import com.obsatro.online.sdk.search.OnlineSearchApi;
import com.obsatro.online.sdk.search.SearchApi;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcome;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchDetails;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchSpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search SDK's example (README): a fuzzy search and a reverse geocoding through OnlineSearchApi,
 * answered by the engine stand-in (stubs/search), printed.
 * Not a test: surefire's default includes leave it out; run it with -Dtest=SearchExample.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchExample {

    @Test
    public void search() {
        SearchApi searchApi = OnlineSearchApi.create(RuntimeEnvironment.getApplication(), "example-key");

        Result<FuzzyOutcome> result = searchApi.search(new FuzzySearchSpecification.Builder("pizza").build());
        // On failure the error is printed instead of the places, and the example goes on to the
        // reverse geocoding.
        if (result.isSuccess()) {
            System.out.println("Fuzzy search \"pizza\": " + result.getValue().getSummary().getTotalResults() + " places");
            for (FuzzySearchDetails place : result.getValue().getFuzzyDetailsList()) {
                System.out.println("  " + place.getPoi().getName() + ", " + place.getAddress().getFreeFormAddress());
            }
        } else {
            System.out.println("Fuzzy search \"pizza\" failed: " + result.getError());
        }

        // Only latitude and longitude are given; the nine remaining query arguments are null.
        ReverseGeocoderSearchResponse response = searchApi.reverseGeocoding(new ReverseGeocoderSearchQuery(
                52.3730, 4.9000, null, null, null, null, null, null, null, null, null)).blockingGet();
        // get(0) takes the first address, so an empty address list would throw here.
        System.out.println("Reverse geocoding 52.3730, 4.9000: " + response.getAddresses().get(0).getFreeformAddress());
    }
}
