/*
 * Tests RequestCallBack on requests sent through Http to a JDK HttpServer on the loopback address.
 * A reply whose JSON code is 200 should give success with its data. Any other code should give
 * fail with the server's code and msg. A server that no longer listens should give fail with -1
 * and the network error text. Before each test a new server starts on a free port, Http.baseUrl is
 * pointed at it and "s-1" is saved as the session, so the "ok" reply echoes back the header Http
 * actually sent.
 */
package com.library.http;

import static org.junit.Assert.assertEquals;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.http.GET;
import rx.Observable;

/**
 * Requests through Http to a local server, answered through RequestCallBack.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCallBackTest {

    interface Api {
        @GET("ok")
        Observable<JsonResult<String>> ok();

        @GET("refused")
        Observable<JsonResult<String>> refused();
    }

    private HttpServer server;
    private String outcome;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // "ok" echoes the session header as its data; "refused" answers a server error code.
        server.createContext("/", exchange -> {
            String session = exchange.getRequestHeaders().getFirst(Http.SESSION_HEADER);
            String body = exchange.getRequestURI().getPath().equals("/ok")
                    ? "{\"code\":200,\"msg\":\"\",\"data\":\"" + session + "\"}"
                    : "{\"code\":5000103,\"msg\":\"signed out\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Both paths answer with HTTP 200, so the refusal is signalled only by the code inside
            // the JSON body.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Each test creates its Api after this assignment, so the requests go to this test's
        // server.
        Http.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Hawk.put("user_session", "s-1");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private RequestCallBack<String> callBack() {
        return new RequestCallBack<String>() {
            @Override
            public void success(String data) {
                outcome = "success " + data;
            }

            @Override
            public void fail(int code, String msg) {
                outcome = "fail " + code + " " + msg;
            }
        };
    }

    @Test
    public void successCodeGivesTheDataElseTheServersCodeAndMessage() {
        Api api = Http.http.createApi(Api.class);
        api.ok().subscribe(callBack());
        // The data "s-1" shows that the session saved in setUp travelled in Http.SESSION_HEADER.
        assertEquals("success s-1", outcome);
        api.refused().subscribe(callBack());
        assertEquals("fail 5000103 signed out", outcome);
    }

    @Test
    public void noAnswerFailsWithTheNetworkErrorCode() {
        // Stopped before the request, so nothing listens on the port and the request fails at the
        // network level instead of returning a body.
        server.stop(0);
        Http.http.createApi(Api.class).ok().subscribe(callBack());
        assertEquals("fail -1 Network error, please try again", outcome);
    }
}
