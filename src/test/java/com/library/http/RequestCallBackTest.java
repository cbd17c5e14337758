package com.library.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import retrofit2.http.GET;
import rx.Observable;

/** A request that gets no answer reaches RequestCallBack.fail with the network error. */
@RunWith(RobolectricTestRunner.class)
public class RequestCallBackTest {

    interface Api {
        @GET("ok")
        Observable<JsonResult<String>> ok();
    }

    private String outcome;

    @Test
    public void noAnswerFailsWithTheNetworkErrorCode() throws Exception {
        // a local port that was free a moment ago and is closed now
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        Http.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.stop(0);
        Http.http.createApi(Api.class).ok().subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String data) {
                outcome = "success " + data;
            }

            @Override
            public void fail(int code, String msg) {
                outcome = "fail " + code + " " + msg;
            }
        });
        assertEquals("fail -1 Network error, please try again", outcome);
    }
}
