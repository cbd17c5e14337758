package com.obsatro.online.sdk.common.functional;

import java.util.concurrent.Callable;

/**
 * The outcome of a computation: either its value or the exception it failed with.
 */
public final class Try<T> {

    private final T value;
    private final Throwable error;

    private Try(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> Try<T> success(T value) {
        return new Try<>(value, null);
    }

    public static <T> Try<T> failure(Throwable error) {
        return new Try<>(null, error);
    }

    /**
     * Runs the computation; an exception it throws becomes a failure.
     */
    public static <T> Try<T> of(Callable<T> computation) {
        try {
            return success(computation.call());
        } catch (Exception e) {
            return failure(e);
        }
    }

    /**
     * Maps the value of a success; a failure, or an exception thrown by the mapper, gives a failure.
     */
    public <R> Try<R> map(Function1<? super T, ? extends R> mapper) {
        if (error != null) {
            return failure(error);
        }
        return of(() -> mapper.apply(value));
    }

    /**
     * The value of a success, or what the handler makes of the failure.
     */
    public T getOrElse(Function1<? super Throwable, ? extends T> handler) {
        return error == null ? value : handler.apply(error);
    }

    /**
     * This success, or the Try the supplier gives in place of a failure.
     */
    public Try<T> orElse(Supplier<Try<T>> alternative) {
        return error == null ? this : alternative.get();
    }
}
