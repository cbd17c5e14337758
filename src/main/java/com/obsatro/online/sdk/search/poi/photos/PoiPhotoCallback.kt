package com.obsatro.online.sdk.search.poi.photos

import android.graphics.Bitmap
import com.obsatro.online.sdk.search.SearchException

/**
 * Receives either the decoded bitmap or the SearchException describing why the request failed.
 */
interface PoiPhotoCallback {

    /**
     * This method will get triggered upon successful execution of POI Photos Search Request
     * @param bitmap it will have the Bitmap of the requested POI Photo
     */
    fun onSuccess(bitmap: Bitmap)

    /**
     * This method will get triggered/invoked if request is failed
     * @param error it will have error message
     */
    fun onError(error: SearchException)
}
