/*
 * Checks, against the server started by TestServer, that Http attaches the session stored in Hawk
 * under "user_session". The test first signs a phone up and sends a profile request with no
 * session saved, which fails with StandInServer.SESSION_GONE. It then logs in, stores the returned
 * session id, and expects the same request to return that user's phone. The call helper turns each
 * request into a two-slot array, so success data and failure code can be checked from the same
 * helper.
 */
package com.library.http;

import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.LoginDto;
import com.melnelia.kinshipmachine.dto.MeDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.server.TestServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** Http sends the session that login saved in Hawk; without one the server refuses and fail() gets its code. */
@RunWith(RobolectricTestRunner.class)
public class HttpSessionTest {

    @Test
    public void sessionSavedAtLoginIsSentAndAMissingOneIsRefused() {
        StandInServer server = TestServer.start();
        // Removes any session left by an earlier test, which would otherwise make the first
        // userInfo succeed.
        Hawk.delete("user_session");
        AuthApi auth = Http.http.createApi(AuthApi.class);
        PersonCenterApi person = Http.http.createApi(PersonCenterApi.class);

        call(auth.getCode("13900000001", 0, "+86"));
        call(auth.register("13900000001", "secret", server.code("13900000001"), "android", "+86", 2));
        // Slot 1 holds the failure code; slot 0 stays null because success was not called.
        assertEquals(StandInServer.SESSION_GONE, call(person.userInfo())[1]);

        LoginDto login = (LoginDto) call(auth.login("13900000001", "secret", "android", 2, "+86"))[0];
        Hawk.put("user_session", login.getSessionId());
        assertEquals("13900000001", ((MeDto) call(person.userInfo())[0]).getUserInfo().getPhone());
    }

    /** Runs the call (synchronously) through RequestCallBack: {data} on success, {null, code} on failure. */
    private static <T> Object[] call(Observable<JsonResult<T>> o) {
        // Slot 0 is filled by success and slot 1 by fail; whichever callback did not run leaves
        // its slot null.
        Object[] out = new Object[2];
        o.subscribe(new RequestCallBack<T>() {
            @Override
            public void success(T data) {
                out[0] = data;
            }

            @Override
            public void fail(int code, String msg) {
                out[1] = code;
            }
        });
        return out;
    }
}
