package com.obsatro.online.sdk.common.service;

/**
 * Marks a response that gathers the responses of a batch of requests.
 */
public interface Batchable {
}
