/*
 * Checks the fuzzy search converters in both directions. The specification-to-query direction is
 * checked through substrings of the query's toString text, and the response-to-outcome direction
 * through the fields of the converted address and details, including how null fields are filled.
 */
package com.obsatro.online.sdk.search.fuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngBias;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.Summary;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResult;
import com.obsatro.online.sdk.search.information.EntryType;
import com.obsatro.online.sdk.search.location.MapCodeType;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

public class FuzzySearchConvertersTest {

    /**
     * Builds a specification with every descriptor set, varying only the bias radius, and returns
     * the converted query's toString; the checks rely on FuzzySearchQuery's field names and order
     * in that text.
     */
    private static String query(double biasRadius) {
        FuzzySearchSpecification specification = new FuzzySearchSpecification.Builder("pizza")
                .searchEngineDescriptor(new FuzzySearchEngineDescriptor.Builder().limit(5).language("nl-NL").build())
                .locationDescriptor(new FuzzyLocationDescriptor.Builder()
                        .positionBias(new LatLngBias(new LatLng(52.37, 4.89), biasRadius))
                        .countryCodes(new LinkedHashSet<>(Arrays.asList("NL", "BE")))
                        .mapCodes(Collections.singletonList(MapCodeType.LOCAL))
                        .build())
                .build();
        return FuzzySearchConvertersKt.toNativeModel(specification).toString();
    }

    @Test
    public void specificationBecomesQuery() {
        String plainBias = query(0);
        // With radius 0 the bias goes out as position with preciseness null, and the country codes
        // are joined with commas in the insertion order of the LinkedHashSet.
        assertTrue(plainBias, plainBias.startsWith("FuzzySearchQuery(term=pizza, limit=5, offset=null, position=com."));
        assertTrue(plainBias, plainBias.contains("preciseness=null, country=NL,BE, "));
        assertTrue(plainBias, plainBias.contains("language=nl-NL, "));
        assertTrue(plainBias, plainBias.contains("mapCodes=[LOCAL], "));
        // a bias with a radius is sent as an accurate bias instead of a position
        String accurateBias = query(100);
        assertTrue(accurateBias, accurateBias.contains("position=null, preciseness=com."));
    }

    @Test
    public void responseBecomesOutcomeWithAddressFields() {
        // Null address fields, such as the municipality subdivision, are expected to come out as
        // empty strings rather than null.
        Address address = new Address("12", "Damrak 12", "Damrak", null, "Amsterdam", null, null,
                "Noord-Holland", "1012", "NL", "Nederland", "NLD", "Damrak 12, 1012 Amsterdam", "NH", "50KPH");
        // Several fields are null; the details are expected to give an empty string for a missing
        // entity type and an empty list for missing map codes, and to map entry point type "main"
        // to EntryType.MAIN.
        FuzzySearchResult result = new FuzzySearchResult("POI", "id-1", 2.5, address, new LatLng(52.37, 4.89),
                null, 10, "search:ta:1", null, null, null,
                new EntryPoint[]{new EntryPoint("main", new LatLng(52.37, 4.89))}, null, null, null);
        FuzzySearchResponse response = new FuzzySearchResponse(
                new Summary("pizza", "NON_NEAR", 5, 1, 0, 1, 1, null), new FuzzySearchResult[]{result});

        // The response holds exactly one result, so only the first details entry is checked.
        FuzzyOutcome outcome = FuzzySearchConvertersKt.toApiModel(response);

        assertEquals("pizza", outcome.getSummary().getQuery());
        FuzzySearchDetails details = outcome.getFuzzyDetailsList().get(0);
        com.obsatro.online.sdk.search.location.Address converted = details.getAddress();
        assertEquals("Damrak 12", converted.getStreet());
        assertEquals("Damrak", converted.getStreetName());
        assertEquals("", converted.getMunicipalitySubdivision());
        assertEquals("Damrak 12, 1012 Amsterdam", converted.getFreeFormAddress());
        assertEquals("50KPH", converted.getSpeedLimit());
        assertEquals("search:ta:1", details.getInfo());
        assertEquals("", details.getEntityType());
        assertEquals(EntryType.MAIN, details.getEntryPoints().get(0).getType());
        assertTrue(details.getMapCodes().isEmpty());
    }
}
