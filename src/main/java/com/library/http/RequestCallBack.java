package com.library.http;

import com.library.activity.BaseApplication;
import com.melnelia.kinshipmachine.R;

import rx.Subscriber;

/**
 * Receives one server answer: success with its data when the code is JsonResult.SUCCESS, else
 * fail with the server's code and message. A request that gets no answer fails with
 * {@link #NET_ERROR}.
 */
public abstract class RequestCallBack<T> extends Subscriber<JsonResult<T>> {

    public static final int NET_ERROR = -1;

    public abstract void success(T data);

    public abstract void fail(int code, String msg);

    @Override
    public void onNext(JsonResult<T> result) {
        if (result.isSuccess()) {
            success(result.getData());
        } else {
            fail(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        fail(NET_ERROR, BaseApplication.getContext().getString(R.string.lib_request_failed));
    }

    @Override
    public void onCompleted() {
    }
}
