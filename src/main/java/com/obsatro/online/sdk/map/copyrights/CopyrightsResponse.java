package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

/**
 * Response of a copyrights request, filled in by the native engine.
 */
public class CopyrightsResponse extends ServiceBaseResponse {
}
