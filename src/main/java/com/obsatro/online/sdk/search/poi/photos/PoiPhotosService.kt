/*
 * One operation turns a photo specification into an Android Bitmap, wrapped in Try.
 */
package com.obsatro.online.sdk.search.poi.photos

import android.graphics.Bitmap
import com.obsatro.online.sdk.common.functional.Try

/**
 * Downloads a POI photo.
 */
interface PoiPhotosService {

    fun poiPhotoDownload(specification: PoiPhotoSpecification): Try<Bitmap>
}
