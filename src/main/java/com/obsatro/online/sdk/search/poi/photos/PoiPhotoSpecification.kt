package com.obsatro.online.sdk.search.poi.photos

import java.util.UUID

/**
 * Specification object used to configure the POI Photo Service.
 */
class PoiPhotoSpecification internal constructor(
    val id: UUID,
    val photoDimensions: PhotoDimensions?,
    val poiPhotoCacheStrategy: PoiPhotoCacheStrategy
) {
    /**
     * Class used for building the PoiPhotoSpecification object for the DefaultPoiPhotosService.
     *
     * It is possible to provide a custom PoiPhotoCacheStrategy to the builder to specify
     * the disk and memory cache options for the PoiPhotosService.
     */
    class Builder(private val id: UUID) {
        /**
         * Null means no height or width parameters are added to the request URL.
         */
        private var photoDimensions: PhotoDimensions? = null
        /**
         * By default both disk and memory caching are disabled, matching PoiPhotoCacheStrategy's
         * defaults.
         */
        private var poiPhotoCacheStrategy: PoiPhotoCacheStrategy =
            PoiPhotoCacheStrategy(DiskCacheStrategy.NONE, false)

        /**
         * Setters return the builder for chaining; calling one again overwrites the earlier value.
         */
        fun photoDimensions(photoDimensions: PhotoDimensions): Builder {
            this.photoDimensions = photoDimensions
            return this
        }

        fun poiPhotoCacheStrategy(poiPhotoCacheStrategy: PoiPhotoCacheStrategy): Builder {
            this.poiPhotoCacheStrategy = poiPhotoCacheStrategy
            return this
        }

        /**
         * Only the id is required; the other fields keep their defaults unless set.
         */
        fun build() =
            PoiPhotoSpecification(
                id,
                photoDimensions,
                poiPhotoCacheStrategy
            )
    }
}
