/*
 * Details of one point of interest; rating and price may be null, and lists default to empty.
 */
package com.obsatro.online.sdk.search.poi.details

data class PoiDetails(
    val id: String,
    val rating: Rating?,
    val priceRange: PriceRange?,
    val socialMedias: List<SocialMedia> = emptyList(),
    val photos: List<Photo> = emptyList(),
    val reviews: List<Review> = emptyList()
)
