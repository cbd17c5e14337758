/*
 * Maps between the public detail types and the native query and response types, turning native
 * optional fields into nullable Kotlin values.
 */
package com.obsatro.online.sdk.search.poi.details

import com.obsatro.online.sdk.search.data.poidetails.Media
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsQuery
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsQueryBuilder
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsResponse
import java.util.UUID
import org.joda.time.DateTime

/**
 * The query carries only the poi id.
 */
fun PoiDetailsSpecification.toNativeModel(): PoiDetailsQuery = PoiDetailsQueryBuilder.create(poiId).build()

/**
 * Yields null when the response holds no result; the id is read from the response itself rather
 * than from the result, and must be present.
 */
fun PoiDetailsResponse.toApiModel() = result.transform {
    it?.let {
        PoiDetails(id.get(),
            it.rating.orNull()?.toApiModel(),
            it.priceRange.orNull()?.toApiModel(),
            it.socialMedia.map { media -> media.toApiModel() },
            it.photos.map { photo -> photo.toApiModel() },
            it.reviews.map { review -> review.toApiModel() })
    }
}.orNull()

internal fun com.obsatro.online.sdk.search.data.poidetails.Rating.toApiModel() =
    Rating(totalRatings.orNull(), value.orNull(), minValue.orNull(), maxValue.orNull())

internal fun com.obsatro.online.sdk.search.data.poidetails.PriceRange.toApiModel() =
    PriceRange(value.orNull(), label.orNull(), minValue.orNull(), maxValue.orNull())

internal fun Media.toApiModel() = SocialMedia(name.orNull(), url.orNull())

/**
 * UUID.fromString throws IllegalArgumentException when the id is not in UUID form.
 */
internal fun com.obsatro.online.sdk.search.data.poidetails.Photo.toApiModel() = Photo(UUID.fromString(this.id.get()))

/**
 * A missing date stays null; a present one is parsed by DateTime.parse as ISO-8601 and throws if
 * malformed.
 */
internal fun com.obsatro.online.sdk.search.data.poidetails.Review.toApiModel() = Review(
    text.orNull(),
    date.transform { if (it != null) DateTime.parse(it) else null }.orNull()
)
