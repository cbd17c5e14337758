package com.obsatro.online.sdk.common.functional;

/**
 * Supplies a value on demand.
 */
public interface Supplier<T> {
    T get();
}
