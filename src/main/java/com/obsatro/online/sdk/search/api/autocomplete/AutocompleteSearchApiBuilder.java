/*
 * Holds a service configuration and creates a new autocomplete search implementation from it on
 * each build call, since that implementation class is package-private.
 */
package com.obsatro.online.sdk.search.api.autocomplete;

import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;

public class AutocompleteSearchApiBuilder {

    private final OnlineSearchServiceConfiguration config;

    public AutocompleteSearchApiBuilder(OnlineSearchServiceConfiguration config) {
        this.config = config;
    }

    public AutocompleteSearchApi build() {
        return new AutocompleteSearchApiImpl(config);
    }
}
