/*
 * Sends requests through an OkHttp client with AuthHeaderInterceptor and CookieSaveInterceptor to
 * a local HttpServer. The server records each request's headers and answers with two Set-Cookie
 * headers. The test stores login values in SharedPrefsHelper, checks that the first request
 * carries them as headers and that the JSID cookie from the reply was saved, then checks that a
 * second request sends that cookie back.
 */
package com.calmeto.network;

import static org.junit.Assert.assertEquals;

import com.calmeto.utils.SharedPrefsHelper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session: CookieSaveInterceptor keeps the JSID cookie, AuthHeaderInterceptor sends it and the stored values. */
@RunWith(RobolectricTestRunner.class)
public class SessionInterceptorsTest {

    private HttpServer server;
    /**
     * Index n holds the headers of the nth request.
     */
    private final List<Headers> received = new ArrayList<>();
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders());
            // A non-session cookie comes first, so the JSID assertion shows the cookie is chosen
            // by name, not by position.
            exchange.getResponseHeaders().add("Set-Cookie", "lang=zh; Path=/");
            // Attributes follow the value with no spaces, and the saved value must drop them.
            exchange.getResponseHeaders().add("Set-Cookie", "JSID=ab12;Path=/;HttpOnly");
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        client = new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new CookieSaveInterceptor())
                .build();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call() throws Exception {
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/x").build())
                .execute().close();
    }

    @Test
    public void sessionCookieIsSavedAndSentWithTheStoredHeaders() throws Exception {
        SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", "tok");
        SharedPrefsHelper.putString("com.zensatro.capdplus.userCode", "u1");
        SharedPrefsHelper.putString("com.zensatro.capdplus.imei", "imei-1");
        call();
        // Only name=value is stored, without Path or HttpOnly.
        assertEquals("JSID=ab12", SharedPrefsHelper.getString("com.zensatro.capdplus.sessionCookie"));
        assertEquals("tok", received.get(0).getFirst("accessToken"));
        assertEquals("u1", received.get(0).getFirst("userCode"));
        assertEquals("imei-1", received.get(0).getFirst("imeiNumber"));
        // no relation stored: sent as "0"
        assertEquals("0", received.get(0).getFirst("isRelation"));

        // Stored as a string, and the header is expected to echo it.
        SharedPrefsHelper.putString("com.zensatro.capdplus.isRelation", "1");
        call();
        // The cookie comes from the first call's reply, so this passes only if it was saved then.
        assertEquals("JSID=ab12", received.get(1).getFirst("Cookie"));
        assertEquals("1", received.get(1).getFirst("isRelation"));
    }
}
