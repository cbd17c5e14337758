/*
 * Supplies a fixed failed Try carrying a SearchException for downloaded photos that could not be
 * decoded into a Bitmap.
 */
package com.obsatro.online.sdk.search.poi.photos

import android.graphics.Bitmap
import com.obsatro.online.sdk.common.functional.Supplier
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.SearchException

internal class DecodingFailureSupplier : Supplier<Try<Bitmap>> {

    override fun get(): Try<Bitmap> = createFailure()

    /**
     * Fallback result used when the downloaded photo cannot be decoded.
     */
    private fun createFailure(): Try<Bitmap> =
        Try.failure<Bitmap>(
            SearchException("Photo could not be decoded.")
        )

    companion object {
        // Shared instance passed to Try.orElse when Glide decoding fails; each get call builds a
        // new failure.
        val instance: Supplier<Try<Bitmap>> = DecodingFailureSupplier()
    }
}
