/*
 * Pairs a social media name with its URL, both nullable.
 */
package com.obsatro.online.sdk.search.poi.details

data class SocialMedia(
    val name: String?,
    val url: String?
)
