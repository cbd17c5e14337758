/*
 * Gives access to the search services, each backed by a native component that is configured from a
 * single SearchConfig. Two constructors build that config from the context, with the API key
 * either looked up or supplied, and the third takes ready native components and a photos service.
 * Native components are held as Lazy values, and each service property is also lazy. Reading
 * fuzzySearch first creates NativeFuzzySearch and then wraps it in DefaultFuzzySearchService, so
 * nothing native is built for services that are never read. Only the photos service is created
 * during construction.
 */
package com.obsatro.online.sdk.search

import android.content.Context
import com.obsatro.online.sdk.search.autocomplete.AutocompleteService
import com.obsatro.online.sdk.search.autocomplete.DefaultAutocompleteService
import com.obsatro.online.sdk.search.ev.ChargingStationsService
import com.obsatro.online.sdk.search.ev.DefaultChargingStationsService
import com.obsatro.online.sdk.search.fuzzy.DefaultFuzzySearchService
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchService
import com.obsatro.online.sdk.search.poi.details.DefaultPoiDetailsService
import com.obsatro.online.sdk.search.poi.details.PoiDetailsService
import com.obsatro.online.sdk.search.poi.photos.DefaultPoiPhotosService
import com.obsatro.online.sdk.search.poi.photos.PoiPhotosService
import com.obsatro.online.sdk.search.poicategories.DefaultPoiCategoriesService
import com.obsatro.online.sdk.search.poicategories.PoiCategoriesService

class SearchContext {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still produce one
     * service and one native component. The initializer reads a Lazy field that the constructor
     * body assigns, so these properties must not be read before that body has run.
     */
    val fuzzySearch: FuzzySearchService by lazy { createFuzzySearchService() }
    val chargingStationsService: ChargingStationsService by
        lazy { createChargingStationsService() }
    val poiCategoriesService: PoiCategoriesService by
        lazy { createPoiCategoriesService() }

    val poiDetailsService: PoiDetailsService by lazy { createPoiDetailsService() }

    val autocompleteService: AutocompleteService by
        lazy { createAutocompleteService() }

    /**
     * Kept as Lazy rather than plain values so that the config-based constructors can defer
     * creating native components, while the injecting constructor fits the same type by wrapping
     * an existing instance.
     */
    private val nativeFuzzySearch: Lazy<NativeFuzzySearch>
    private val nativeChargingStationsAvailability: Lazy<NativeEvChargingStationsAvailability>
    private val nativePoiCategories: Lazy<NativePoiCategories>
    private val nativePoiDetails: Lazy<NativePoiDetails>
    private val nativeAutocompleteSearch: Lazy<NativeAutocompleteSearch>

    /**
     * Unlike the other services this one is built eagerly, because it needs the Context, which is
     * used while constructing and is not kept in a field.
     */
    val poiPhotosService: PoiPhotosService

    constructor(context: Context) {
        // The config is captured by the lambdas below and is read only when each native component
        // is first needed.
        val config: SearchConfig = SearchConfigFactory.create(context)
        nativeFuzzySearch = lazy { createNativeFuzzySearch(config) }
        nativeChargingStationsAvailability = lazy {
            createNativeChargingStationsAvailability(config)
        }
        nativePoiCategories = lazy { createNativePoiCategories(config) }
        nativePoiDetails = lazy { createNativePoiDetails(config) }
        nativeAutocompleteSearch = lazy { createNativeAutocompleteSearch(config) }
        poiPhotosService = createPoiPhotosService(context, config)
    }

    /**
     * Works the same as the first constructor, except that the API key comes from the caller
     * instead of being looked up.
     */
    constructor(context: Context, apiKey: String) {
        val config: SearchConfig = SearchConfigFactory.create(context, apiKey)
        nativeFuzzySearch = lazy { createNativeFuzzySearch(config) }
        nativeChargingStationsAvailability = lazy {
            createNativeChargingStationsAvailability(config)
        }
        nativePoiCategories = lazy { createNativePoiCategories(config) }
        nativePoiDetails = lazy { createNativePoiDetails(config) }
        nativeAutocompleteSearch = lazy { createNativeAutocompleteSearch(config) }
        poiPhotosService = createPoiPhotosService(context, config)
    }

    // Uses the given native components instead of building them from a config.
    constructor(
        nativeFuzzySearch: NativeFuzzySearch,
        nativeEvChargingStationsAvailability: NativeEvChargingStationsAvailability,
        nativePoiCategories: NativePoiCategories,
        nativePoiDetails: NativePoiDetails,
        nativeAutocompleteSearch: NativeAutocompleteSearch,
        poiPhotosService: PoiPhotosService
    ) {
        // Wrapping the given instances in lazy keeps the same field types as the other
        // constructors. Their value returns the given object unchanged, so the services wrap
        // exactly these components.
        this.nativeFuzzySearch = lazy { nativeFuzzySearch }
        nativeChargingStationsAvailability = lazy { nativeEvChargingStationsAvailability }
        this.nativePoiCategories = lazy { nativePoiCategories }
        this.nativePoiDetails = lazy { nativePoiDetails }
        this.nativeAutocompleteSearch = lazy { nativeAutocompleteSearch }
        this.poiPhotosService = poiPhotosService
    }

    private fun createPoiPhotosService(context: Context, config: SearchConfig): PoiPhotosService {
        return DefaultPoiPhotosService(context, config)
    }

    /**
     * Reading value here creates the native component on first use, so a service and its component
     * are created together.
     */
    private fun createFuzzySearchService(): FuzzySearchService {
        return DefaultFuzzySearchService(nativeFuzzySearch.value)
    }

    private fun createChargingStationsService(): ChargingStationsService {
        return DefaultChargingStationsService(nativeChargingStationsAvailability.value)
    }

    private fun createPoiCategoriesService(): PoiCategoriesService {
        return DefaultPoiCategoriesService(nativePoiCategories.value)
    }

    private fun createPoiDetailsService(): PoiDetailsService {
        return DefaultPoiDetailsService(nativePoiDetails.value)
    }

    private fun createAutocompleteService(): AutocompleteService {
        return DefaultAutocompleteService(nativeAutocompleteSearch.value)
    }

    /**
     * Each native factory below passes the six SearchConfig fields positionally in this order:
     * endpoint, API version, key, SDK version, application id, application version.
     */
    private fun createNativeFuzzySearch(config: SearchConfig): NativeFuzzySearch {
        return NativeFuzzySearch(
            config.endpoint,
            config.apiVersion,
            config.apiKey,
            config.sdkVersion,
            config.applicationId,
            config.applicationVersion
        )
    }

    private fun createNativeChargingStationsAvailability(config: SearchConfig): NativeEvChargingStationsAvailability {
        return NativeEvChargingStationsAvailability(
            config.endpoint,
            config.apiVersion,
            config.apiKey,
            config.sdkVersion,
            config.applicationId,
            config.applicationVersion
        )
    }

    private fun createNativePoiCategories(config: SearchConfig): NativePoiCategories {
        return NativePoiCategories(
            config.endpoint,
            config.apiVersion,
            config.apiKey,
            config.sdkVersion,
            config.applicationId,
            config.applicationVersion
        )
    }

    private fun createNativePoiDetails(config: SearchConfig): NativePoiDetails {
        return NativePoiDetails(
            config.endpoint,
            config.apiVersion,
            config.apiKey,
            config.sdkVersion,
            config.applicationId,
            config.applicationVersion
        )
    }

    /**
     * Uses the same argument order as the others, so a change to SearchConfig's fields means
     * updating all five factories.
     */
    private fun createNativeAutocompleteSearch(config: SearchConfig): NativeAutocompleteSearch {
        return NativeAutocompleteSearch(
            config.endpoint,
            config.apiVersion,
            config.apiKey,
            config.sdkVersion,
            config.applicationId,
            config.applicationVersion
        )
    }
}
