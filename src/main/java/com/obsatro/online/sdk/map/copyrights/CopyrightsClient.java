package com.obsatro.online.sdk.map.copyrights;

import android.content.Context;

import com.obsatro.online.sdk.common.util.ResourceUtils;
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader;

import io.reactivex.Single;

import timber.log.Timber;

class CopyrightsClient {

    private NativeCopyrightsCaptionService captionService;
    private NativeCopyrightsService copyrightsService;

    CopyrightsClient(final Context context, final String apiKey) {
        final String applicationUserAgent = ResourceUtils.getApplicationUserAgent(context);
        final String applicationVersion = ResourceUtils.getApplicationVersion(context);

        // Both services get identical arguments, although the endpoint is looked up separately for
        // each one.
        captionService = new NativeCopyrightsCaptionService(ConfigFileLoader.INSTANCE.getCopyrightsEndpoint(context), "1", apiKey, "2.4.637", applicationUserAgent, applicationVersion);
        copyrightsService = new NativeCopyrightsService(ConfigFileLoader.INSTANCE.getCopyrightsEndpoint(context), "1", apiKey, "2.4.637", applicationUserAgent, applicationVersion);
    }

    public Single<CaptionResponse> queryCaption(final CaptionQuery query) {
        Timber.v("caption(query = " + query + ")");
        return captionService.query(query);
    }

    public Single<CopyrightsResponse> queryCopyrights(final CopyrightsQuery query) {
        Timber.v("copyrights(query = " + query + ")");
        return copyrightsService.query(query);
    }
}
