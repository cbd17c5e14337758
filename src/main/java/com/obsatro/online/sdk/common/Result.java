package com.obsatro.online.sdk.common;

/**
 * The result of a request: its value on success, or the error it failed with.
 */
public final class Result<T> {

    private final T value;
    private final Throwable error;

    private Result(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(value, null);
    }

    public static <T> Result<T> failure(Throwable error) {
        return new Result<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    /**
     * The value, or null when the request failed.
     */
    public T getValue() {
        return value;
    }

    /**
     * The error, or null when the request succeeded.
     */
    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return isSuccess() ? "Result.success(" + value + ")" : "Result.failure(" + error + ")";
    }
}
