package com.obsatro.online.sdk.utils.config.loader

import android.content.Context
import com.obsatro.online.sdk.search.SearchApi
import java.io.IOException
import java.util.Properties

/**
 * Reads the service endpoints from the optional asset file [CONFIG_FILE] (keys `search.endpoint`,
 * `copyrights.endpoint`); an endpoint it does not give is the default online one.
 */
object ConfigFileLoader {

    private const val CONFIG_FILE = "sdk-config.properties"

    fun getSearchEndpoint(context: Context): String = load(context, "search.endpoint")

    fun getCopyrightsEndpoint(context: Context): String = load(context, "copyrights.endpoint")

    private fun load(context: Context, key: String): String {
        val properties = Properties()
        try {
            context.assets.open(CONFIG_FILE).use { properties.load(it) }
        } catch (e: IOException) {
            // no config file: defaults only
        }
        return properties.getProperty(key, SearchApi.DEFAULT_ONLINE_SEARCH_ENDPOINT)
    }
}
