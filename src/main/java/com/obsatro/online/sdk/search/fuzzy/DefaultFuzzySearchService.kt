/*
 * Runs a fuzzy search by converting the specification with toNativeModel and passing it to the
 * native tryQuery. The resulting Try is then mapped into a FuzzyOutcome.
 */
package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.common.functional.Function1
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativeFuzzySearch
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse

internal class DefaultFuzzySearchService(private val nativeFuzzySearch: NativeFuzzySearch) : FuzzySearchService {

    override fun search(fuzzySearchSpecification: FuzzySearchSpecification): Try<FuzzyOutcome> {
        val nativeOutcome = nativeFuzzySearch.tryQuery(fuzzySearchSpecification.toNativeModel())
            .map(FuzzyOutcomeMapper)
        return nativeOutcome
    }

    /**
     * Stateless singleton that exposes toApiModel as the Function1 that Try.map takes, so one
     * instance serves every search.
     */
    private object FuzzyOutcomeMapper : Function1<FuzzySearchResponse, FuzzyOutcome> {
        override fun apply(nativeFuzzyOutcome: FuzzySearchResponse) = toOutcome(nativeFuzzyOutcome)

        private fun toOutcome(nativeModel: FuzzySearchResponse) = nativeModel.toApiModel()
    }
}
