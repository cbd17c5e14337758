/*
 * Downloads a POI photo over HTTP with OkHttp and decodes it into a Bitmap through Glide,
 * reporting failures as Try values instead of throwing. The request URL comes from the
 * specification plus the SearchConfig's API version and key. A 200 response body is streamed into
 * a uniquely named file in the app cache directory. Glide then decodes that file using the
 * specification's cache options, and the file is deleted afterwards. IOExceptions and non-200
 * statuses become SearchException failures.
 */
package com.obsatro.online.sdk.search.poi.photos

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.SearchConfig
import com.obsatro.online.sdk.search.SearchException
import com.obsatro.online.sdk.search.exceptions.HttpStatus
import com.obsatro.online.sdk.search.exceptions.mapStatusCodeToSearchException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DefaultPoiPhotosService(
    private val context: Context,
    private val searchConfig: SearchConfig,
    private val okHttpClient: OkHttpClient = OkHttpClient()
) : PoiPhotosService {

    override fun poiPhotoDownload(specification: PoiPhotoSpecification): Try<Bitmap> {
        val request = Request.Builder()
            .url(specification.buildUrl())
            .build()

        try {
            val response: Response = okHttpClient.newCall(request).execute()

            // Only 200 counts as success; any other status is closed and mapped to a
            // SearchException by mapStatusCodeToSearchException.
            if (response.code() == HttpStatus.HTTP_STATUS_OK.status) {

                response.body()?.let { responseBody ->
                    val picture = createTempFile(specification.id.toString())
                    // A failed copy deletes the partial file and rethrows, so the outer catch
                    // turns it into the generic request failure.
                    try {
                        responseBody.byteStream().copyStreamToFile(picture)
                    } catch (e: IOException) {
                        picture.delete()
                        throw e
                    }

                    // Decoding must precede deletion because Glide reads from this file; the
                    // result, success or failure, is returned after cleanup.
                    val decoded = picture.loadBitmap(specification.poiPhotoCacheStrategy)

                    picture.delete()
                    response.close()

                    return decoded
                }

                // A 200 response with no body is reported as a generic request failure.
                response.close()
                return Try.failure(SearchException("Could not complete the request."))
            }

            response.close()
            return Try.failure(mapStatusCodeToSearchException(response.code()))
        } catch (e: IOException) {
            return Try.failure(SearchException("Could not complete the request."))
        }
    }

    private fun createTempFile(prefix: String): File {
        // The random UUID suffix keeps files from concurrent downloads of the same POI id from
        // colliding in the cache directory.
        return File.createTempFile(prefix, UUID.randomUUID().toString(), context.cacheDir)
    }

    private fun InputStream.copyStreamToFile(file: File) {
        this.use { responseStream ->
            FileOutputStream(file).use { outputStream ->
                responseStream.copyTo(outputStream)
            }
        }
    }

    /**
     * Blocks the calling thread on Glide's future until decoding finishes; memory caching is
     * skipped unless the strategy enables it, and any thrown error is replaced by the decoding
     * failure.
     */
    private fun File.loadBitmap(
        cacheStrategy: PoiPhotoCacheStrategy
    ): Try<Bitmap> =
        Try.of {
            Glide.with(context)
                .asBitmap()
                .load(this)
                .diskCacheStrategy(cacheStrategy.diskCacheStrategy.toGlideModel())
                .skipMemoryCache(!cacheStrategy.enableMemoryCaching)
                .submit()
                .get()
        }.orElse(DecodingFailureSupplier.instance)

    private fun PoiPhotoSpecification.buildUrl(): HttpUrl {
        val urlBuilder = HttpUrl.Builder()
            .scheme("https")
            .host("api.obsatro.com")
            .addEncodedPathSegment("search")
            .addEncodedPathSegment(searchConfig.apiVersion)
            .addEncodedPathSegment("poiPhoto")
            .addQueryParameter("key", searchConfig.apiKey)
            .addQueryParameter("id", id.toString())

        // Dimensions are optional; for example PhotoDimensions(640, 480) appends height=480 then
        // width=640 after the key and id parameters.
        photoDimensions?.let {
            urlBuilder.addQueryParameter("height", it.height.toString())
            urlBuilder.addQueryParameter("width", it.width.toString())
        }

        return urlBuilder.build()
    }

    companion object
}
