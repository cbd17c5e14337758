/*
 * Builds a SearchConfig from the Android context. The API key is either passed in by the caller or
 * looked up through SingleManifestValueLoader under OnlineSearch.Key. The API and SDK versions are
 * fixed strings in the code.
 */
package com.obsatro.online.sdk.search

import android.content.Context
import com.obsatro.online.sdk.common.config.loader.SingleManifestValueLoader
import com.obsatro.online.sdk.common.util.ResourceUtils
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader

class SearchConfigFactory {
    companion object {
        fun create(context: Context): SearchConfig {
            return create(context, loadSearchKey(context))
        }

        fun create(context: Context, apiKey: String): SearchConfig {
            // Arguments are positional and follow SearchConfig's declared order, so the
            // application user agent fills applicationId, and reordering either side would swap
            // fields without any error.
            return SearchConfig(
                ConfigFileLoader.getSearchEndpoint(context),
                "2",
                apiKey,
                "2.4.637",
                ResourceUtils.getApplicationUserAgent(context),
                ResourceUtils.getApplicationVersion(context))

        }

        private fun loadSearchKey(context: Context): String {
            return SingleManifestValueLoader(context, "OnlineSearch.Key").value
        }
    }
}
