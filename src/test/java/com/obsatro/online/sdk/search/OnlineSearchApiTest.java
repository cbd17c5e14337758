package com.obsatro.online.sdk.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.obsatro.online.sdk.common.Result;
import com.obsatro.online.sdk.common.functional.Try;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.common.Summary;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQueryBuilder;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResult;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcome;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcomeCallback;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchSpecification;
import com.obsatro.online.sdk.search.poi.photos.DefaultPoiPhotosService;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The native search engine is absent here: searches end in the SDK's error path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineSearchApiTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FuzzySearchSpecification specification = new FuzzySearchSpecification.Builder("pizza").build();

    @Test
    public void withoutEngineSearchFails() {
        SearchApi api = OnlineSearchApi.create(context, "key");

        Result<FuzzyOutcome> result = api.search(specification);

        assertFalse(result.isSuccess());
        assertTrue(result.getError() instanceof SearchException);
        assertEquals("Native service is not available", result.getError().getMessage());
        api.search(new FuzzySearchQueryBuilder("pizza").build()).test()
                .assertError(e -> "Native service is not available".equals(e.getMessage()));
    }

    @Test
    public void engineResponseBecomesSuccess() {
        NativeFuzzySearch engine = new NativeFuzzySearch("", "2", "key", "", "", "") {
            @Override
            public Try<FuzzySearchResponse> tryQuery(FuzzySearchQuery query) {
                return Try.success(new FuzzySearchResponse(new Summary("pizza", "NON_NEAR", 5, 1, 0, 1, 1, null),
                        new FuzzySearchResult[]{new FuzzySearchResult("POI", "id-1", 1, null, new LatLng(1, 2),
                                null, 0, null, null, null, null, null, null, null, null)}));
            }
        };
        SearchConfig config = new SearchConfig("", "2", "key", "", "", "");
        SearchContext searchContext = new SearchContext(engine,
                new NativeEvChargingStationsAvailability("", "2", "key", "", "", ""),
                new NativePoiCategories("", "2", "key", "", "", ""),
                new NativePoiDetails("", "2", "key", "", "", ""),
                new NativeAutocompleteSearch("", "2", "key", "", "", ""),
                new DefaultPoiPhotosService(context, config, new OkHttpClient()));
        OnlineSearchApi api = new OnlineSearchApi(context, OnlineSearchServiceConfiguration.builder().build(), searchContext);

        Result<FuzzyOutcome> result = api.search(specification);

        assertTrue(result.isSuccess());
        assertEquals("id-1", result.getValue().getFuzzyDetailsList().get(0).getId());
    }

    @Test
    public void offlineSearchReportsNoConnectivity() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SearchApi api = OnlineSearchApi.create(context, "key");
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
        api.search(new FuzzySearchQueryBuilder("pizza").build()).test()
                .assertError(e -> e instanceof SearchError && "No internet connectivity.".equals(e.getMessage()));
    }
}
