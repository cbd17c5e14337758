package com.obsatro.online.sdk.search.data.additionaldata;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

/**
 * Response of an additional data search, filled in by the native engine.
 */
public class AdditionalDataSearchResponse extends ServiceBaseResponse {
}
