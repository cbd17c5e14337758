/*
 * Holds the settings for a fuzzy search request and provides a builder that fills them in step by
 * step. Each builder setter stores one value and returns the same builder, so calls can be
 * chained, and build creates a new descriptor from the current values. Any value never set keeps
 * the builder's default: both flags false, fuzzy levels 1 and 2, empty sets, and null for the
 * rest.
 */
package com.obsatro.online.sdk.search.fuzzy

data class FuzzySearchEngineDescriptor(
    val limit: Int?,
    val offset: Int?,
    val typeAhead: Boolean,
    val categorySearchEnabled: Boolean,
    val categorySet: Set<Long>,
    val minFuzzyLevel: Int,
    val maxFuzzyLevel: Int,
    val extendedPostalCodes: String?,
    val brandSet: Set<String>,
    val language: String?,
    val geopoliticalView: String?,
    val idx: String?
) {

    class Builder {
        private var typeAhead: Boolean = false
        private var category: Boolean = false
        /**
         * Calls to categorySet add to this set rather than replace it, so ids from earlier calls
         * stay and a repeated id is stored only once.
         */
        private var categorySet: MutableSet<Long> = mutableSetOf()
        /**
         * No check ties the minimum to the maximum; for example, minFuzzyLevel(3) with the default
         * maximum reaches build as 3 and 2.
         */
        private var minFuzzyLevel: Int = 1
        private var maxFuzzyLevel: Int = 2
        private var extendedPostalCodes: String? = null
        private var brandSet: MutableSet<String> = mutableSetOf()
        private var language: String? = null
        private var geopoliticalView: String? = null
        /**
         * A null limit or offset means the caller never set it, and build passes that null through
         * unchanged.
         */
        private var limit: Int? = null
        private var offset: Int? = null
        private var idx: String? = null

        fun limit(limit: Int) = this.also {
            it.limit = limit
        }

        fun offset(offset: Int)= this.also {
            it.offset = offset
        }

        fun typeAhead(typeAhead: Boolean)= this.also {
            it.typeAhead = typeAhead
        }

        fun category(category: Boolean)= this.also {
            it.category = category
        }

        fun categorySet(categorySet: List<Long>)= this.also {
            it.categorySet.addAll(categorySet)
        }

        fun minFuzzyLevel(minFuzzyLevel: Int)= this.also {
            it.minFuzzyLevel = minFuzzyLevel
        }

        fun maxFuzzyLevel(maxFuzzyLevel: Int)= this.also {
            it.maxFuzzyLevel = maxFuzzyLevel
        }

        fun extendedPostalCodes(extendedPostalCodes: String)= this.also {
            it.extendedPostalCodes = extendedPostalCodes
        }

        fun brandSet(brandSet: List<String>)= this.also {
            it.brandSet.addAll(brandSet)
        }

        fun language(language: String)= this.also {
            it.language = language
        }

        fun geopoliticalView(geopoliticalView: String)= this.also {
            it.geopoliticalView = geopoliticalView
        }

        fun idx(idx: String)= this.also {
            it.idx = idx
        }

        /**
         * The builder's category flag becomes categorySearchEnabled in the built descriptor.
         */
        fun build()= FuzzySearchEngineDescriptor(
            limit,
            offset,
            typeAhead,
            category,
            categorySet,
            minFuzzyLevel,
            maxFuzzyLevel,
            extendedPostalCodes,
            brandSet,
            language,
            geopoliticalView,
            idx)
    }
}
