package com.obsatro.online.sdk.common.rx

import com.obsatro.online.sdk.common.functional.Supplier
import com.obsatro.online.sdk.common.functional.Try
import io.reactivex.Single

/**
 * Turns a Try computation into a Single: a success is emitted, a failure is signalled as the error.
 */
object Singles {

    fun <T : Any> from(computation: Supplier<Try<T>>): Single<T> =
        Single.fromCallable { computation.get().getOrElse { throw it } }
}
