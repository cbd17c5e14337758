package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.common.location.LatLngBias

/**
 * Entity class which contains information about location in which searching will
 * be bounded.
 */
data class AutocompleteLocationDescriptor(
    val positionBias: LatLngBias?,
    val countryCodes: Set<String>
) {
    /**
     * Builder for [AutocompleteLocationDescriptor]
     */
    class Builder {
        /**
         * A null bias makes the converter send no bias position or radius.
         */
        private var positionBias: LatLngBias? = null
        /**
         * A linked set keeps the codes in insertion order.
         */
        private var countryCodes: Set<String> = linkedSetOf()

        /**
         * Provide position bias used for querying for autocomplete results.
         *
         * @param positionBias [LatLngBias] contains details about bias.
         * @return builder [AutocompleteLocationDescriptor.Builder] again for further tuning
         */
        fun positionBias(positionBias: LatLngBias) = apply {
            this.positionBias = positionBias
        }

        /**
         * Provide set with country codes
         * which will be used for filtering address suggestions results.
         */
        fun countryCodes(countryCodes: Set<String>) = apply {
            // Each call adds to the codes collected so far instead of replacing them. Duplicates
            // collapse and first-insertion order is kept, so {"A"} then {"A","B"} gives {"A","B"}.
            this.countryCodes = this.countryCodes + countryCodes
        }

        /**
         * Build setup data
         *
         * @return [AutocompleteLocationDescriptor] object instance, which encapsulates information about
         * location information for executing autocomplete API call.
         */
        fun build() = AutocompleteLocationDescriptor(
            positionBias,
            countryCodes
        )
    }
}
