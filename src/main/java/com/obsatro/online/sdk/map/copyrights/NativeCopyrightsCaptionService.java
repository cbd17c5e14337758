package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.service.NativeService;

/**
 * The caption service of the map engine. Its natives link once the map engine's library is loaded
 * (no line of the tree names that library, so none is loaded here); until then every query fails.
 */
public class NativeCopyrightsCaptionService extends NativeService<CaptionResponse, CaptionQuery> {

    public NativeCopyrightsCaptionService(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return nativeConstruct(server, apiVersion, apiKey);
    }

    @Override
    protected void cancel(long handler) {
        nativeCancel(handler);
    }

    @Override
    protected void destruct(long handler) {
        nativeDestruct(handler);
    }

    @Override
    protected CaptionResponse requestSync(long handler, long query) {
        return nativeRequestSync(handler, query);
    }

    @Override
    protected void initializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(handler, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handler);

    static native void nativeDestruct(long handler);

    static native CaptionResponse nativeRequestSync(long handler, long queryHandler);

    static native void nativeInitializeAnalytics(long handler, String sdkVersion, String applicationClientId, String applicationClientVer);
}
