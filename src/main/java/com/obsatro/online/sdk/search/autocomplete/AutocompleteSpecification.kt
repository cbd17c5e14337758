package com.obsatro.online.sdk.search.autocomplete

/**
 * Entity class which contains information needed for executing autocomplete API call.
 */
data class AutocompleteSpecification(
    val term: String,
    val language: String,
    val searchEngineDescriptor: AutocompleteSearchEngineDescriptor?,
    val locationDescriptor: AutocompleteLocationDescriptor?
) {

    /**
     * Builder for [AutocompleteSpecification]
     */
    class Builder(
        private val term: String,
        private val language: String
    ) {
        /**
         * Stays null unless it is set. The converter then sends no limit or result types.
         */
        private var searchEngineDescriptor: AutocompleteSearchEngineDescriptor? = null
        /**
         * Stays null unless it is set. The converter then sends no position bias or radius.
         */
        private var locationDescriptor: AutocompleteLocationDescriptor? = null

        /**
         * Set search engine configuration descriptor
         *
         * @param autocompleteSearchEngineDescriptor search engine descriptor
         * @return builder [AutocompleteSpecification.Builder]
         */
        fun searchEngineDescriptor(autocompleteSearchEngineDescriptor: AutocompleteSearchEngineDescriptor) =
            apply {
                // A second call replaces the earlier descriptor. The settings of the two are not
                // merged.
                this.searchEngineDescriptor = autocompleteSearchEngineDescriptor
            }

        /**
         * Configure location in which searching will be bounded.
         *
         * @param locationDescriptor location descriptor
         * @return builder [AutocompleteSpecification.Builder]
         */
        fun locationDescriptor(locationDescriptor: AutocompleteLocationDescriptor) = apply {
            // A second call replaces the earlier descriptor, including its country codes, instead
            // of merging them.
            this.locationDescriptor = locationDescriptor
        }

        /**
         * Build setup data
         *
         * @return [AutocompleteSpecification] object instance, which encapsulates all information
         * needed for executing autocomplete API call.
         */
        fun build() = AutocompleteSpecification(
            term,
            language,
            searchEngineDescriptor,
            locationDescriptor
        )
    }
}
