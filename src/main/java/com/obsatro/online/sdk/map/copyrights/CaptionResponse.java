package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

/**
 * Response of a caption request, filled in by the native engine.
 */
public class CaptionResponse extends ServiceBaseResponse {
}
