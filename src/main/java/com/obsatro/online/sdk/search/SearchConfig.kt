/*
 * Holds the six string settings that each native search component is built from.
 */
package com.obsatro.online.sdk.search

data class SearchConfig(
    val endpoint: String,
    val apiVersion: String,
    val apiKey: String,
    val sdkVersion: String,
    val applicationId: String,
    val applicationVersion: String
)
