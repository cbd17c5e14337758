package com.melnelia.kinshipmachine;

import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dto.LoginDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.server.TestServer;
import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Test helper: starts the server stand-in, runs the screens' RxJava 1 requests inline on the
 * test's (main) thread, and signs a user in the way LoginActivity does.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static StandInServer server() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
        return TestServer.start();
    }

    /** Signs up (once per phone) and signs in, keeping what LoginActivity keeps in Hawk. */
    public static LoginDto signIn(String phone) {
        StandInServer server = server();
        AuthApi auth = Http.http.createApi(AuthApi.class);
        call(auth.getCode(phone, 0, "+86"));
        auth.register(phone, "secret", server.code(phone), "android", "+86", 2).subscribe(new Result<>());
        LoginDto dto = call(auth.login(phone, "secret", "android", 2, "+86"));
        Hawk.put("user_session", dto.getSessionId());
        Hawk.put(Contanst.APPUSERID, dto.getTopic());
        Hawk.put("phone", dto.getPhone());
        Hawk.put("is_login", true);
        return dto;
    }

    /** Signs in and binds a family phone by its device number. */
    public static LoginDto signInWithPhone(String phone, String deviceNo) {
        LoginDto dto = signIn(phone);
        call(Http.http.createApi(AuthApi.class).binding(deviceNo));
        return dto;
    }

    /** The call's data; fails the test with the server's message when it is refused. */
    public static <T> T call(Observable<JsonResult<T>> request) {
        Result<T> result = new Result<>();
        request.subscribe(result);
        if (result.msg != null) {
            throw new AssertionError(result.code + " " + result.msg);
        }
        return result.data;
    }

    private static class Result<T> extends RequestCallBack<T> {
        T data;
        int code;
        String msg;

        @Override
        public void success(T data) {
            this.data = data;
        }

        @Override
        public void fail(int code, String msg) {
            this.code = code;
            this.msg = msg == null ? "" : msg;
        }
    }
}
