package com.obsatro.online.sdk.common.service;

import com.obsatro.online.sdk.common.functional.Try;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;

import io.reactivex.Single;
import timber.log.Timber;

/**
 * A service backed by a native client: the subclass supplies the native calls, this class runs a
 * query through them. When the native library is missing, the client cannot be built and every
 * query fails with an error instead (no native call is made for it).
 *
 * @param <R> response type
 * @param <Q> query type
 */
public abstract class NativeService<R, Q extends BaseRequestQuery> {

    private long handle;
    private Throwable unavailable;

    protected NativeService(String server, String apiVersion, String apiKey, String sdkVersion,
                            String applicationClientId, String applicationClientVer) {
        try {
            handle = construct(server, apiVersion, apiKey);
            initializeAnalytics(handle, sdkVersion, applicationClientId, applicationClientVer);
        } catch (UnsatisfiedLinkError e) {
            Timber.e(e, "Native service is not available");
            unavailable = e;
        }
    }

    protected abstract long construct(String server, String apiVersion, String apiKey);

    protected abstract void cancel(long handle);

    protected abstract void destruct(long handle);

    protected abstract R requestSync(long handle, long query);

    protected abstract void initializeAnalytics(long handle, String sdkVersion,
                                                String applicationClientId, String applicationClientVer);

    /**
     * Runs the query when subscribed; failures are signalled as the Single's error.
     */
    public Single<R> query(Q query) {
        return Single.fromCallable(() -> request(query));
    }

    public Try<R> tryQuery(Q query) {
        return Try.of(() -> request(query));
    }

    /**
     * Cancels the request in progress, if any.
     */
    public void cancel() {
        if (unavailable == null) {
            cancel(handle);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (unavailable == null) {
                destruct(handle);
            }
        } finally {
            super.finalize();
        }
    }

    private R request(Q query) {
        if (unavailable != null) {
            throw new IllegalStateException("Native service is not available", unavailable);
        }
        final long queryHandle = query.prepare();
        try {
            final R response = requestSync(handle, queryHandle);
            if (response instanceof ServiceBaseResponse && ((ServiceBaseResponse) response).getError() != null) {
                throw new IllegalStateException("Request failed: " + ((ServiceBaseResponse) response).getError());
            }
            return response;
        } finally {
            query.dispose();
        }
    }
}
