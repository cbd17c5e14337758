/*
 * Wires the NativeService lifecycle to native code that answers point-of-interest category
 * requests, typed with PoiCategoriesResponse and PoiCategoriesQuery. The hooks hold no state of
 * their own and delegate directly to static native methods. A long handle created by construct is
 * the shared value passed back into cancel, destruct, requestSync and initializeAnalytics.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

public class NativePoiCategories extends NativeService<PoiCategoriesResponse, PoiCategoriesQuery> {

    static {
        // Executed during class initialization, ahead of any call to the native methods declared
        // in this class.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Returns a fresh builder generated by Lombok from the constructor below, with one setter per
     * constructor parameter.
     */
    public static NativePoiCategoriesBuilder builder() {
        return new NativePoiCategories.NativePoiCategoriesBuilder();
    }

    @lombok.Builder
    public NativePoiCategories(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return NativePoiCategories.nativeConstruct(server, apiVersion, apiKey);
    }

    @Override
    protected void cancel(long handler) {
        nativeCancel(handler);
    }

    @Override
    protected void destruct(long handler) {
        nativeDestruct(handler);
    }

    @Override
    protected PoiCategoriesResponse requestSync(long handler, long query) {
        // The second argument is a long standing for the query, not the PoiCategoriesQuery object,
        // and is handed to native code as is.
        return NativePoiCategories.nativeRequestSync(handler, query);
    }

    @Override
    protected void initializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handler, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handler);

    static native void nativeDestruct(long handler);

    static native PoiCategoriesResponse nativeRequestSync(long handler, long messageHandler);

    static native void nativeInitializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer);
}
