/*
 * Holds a configuration and builds a new PoiCategoriesSearchApiImpl from it on each build call,
 * giving code outside this package a way to get the package-private implementation.
 */
package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;

public class PoiCategoriesSearchApiBuilder {

    private final OnlineSearchServiceConfiguration config;

    public PoiCategoriesSearchApiBuilder(OnlineSearchServiceConfiguration config) {
        this.config = config;
    }

    public PoiCategoriesSearchApi build() {
        return new PoiCategoriesSearchApiImpl(config);
    }
}
