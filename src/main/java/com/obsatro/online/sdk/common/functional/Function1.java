package com.obsatro.online.sdk.common.functional;

/**
 * A function of one argument.
 */
public interface Function1<T, R> {
    R apply(T t);
}
