package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.search.autocomplete.entity.ResultType

/**
 * Entity class which contains information about search engine configuration
 * needed for executing autocomplete API call.
 */
data class AutocompleteSearchEngineDescriptor(
    val limit: Int,
    val resultTypes: List<ResultType>
) {

    private companion object {
        /**
         * Used when limit() is never called on the builder.
         */
        private const val AUTOCOMPLETE_DEFAULT_RESULT_LIMIT = 5
    }

    /**
     * Builder for [AutocompleteSearchEngineDescriptor]
     */
    class Builder {
        private var limit: Int = AUTOCOMPLETE_DEFAULT_RESULT_LIMIT
        /**
         * With no types set, the converter sends an empty list rather than null.
         */
        private var resultTypes: List<ResultType> = mutableListOf()

        /**
         * Maximum number of results in result list.
         *
         * @param limit maximum number of results in result list
         * @return builder [AutocompleteSearchEngineDescriptor.Builder]
         */
        fun limit(limit: Int) = apply {
            this.limit = limit
        }

        /**
         * Type of suggestions.
         *
         * @param resultTypes type of suggestions
         * @return builder [AutocompleteSearchEngineDescriptor.Builder]
         */
        fun resultTypes(resultTypes: List<ResultType>) = apply {
            // Copies the list, so later changes to the caller's list do not reach the builder.
            this.resultTypes = resultTypes.toList()
        }

        fun build() = AutocompleteSearchEngineDescriptor(
            limit,
            resultTypes
        )
    }
}
