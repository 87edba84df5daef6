/*
 * Runs RetrofitClient against an HttpServer on a free local port. The server's single handler
 * answers every path with the JSON in body. Each test sets body, adds the server's URL through api
 * and decodes the reply into Numbers, checking how the client reads strings, empty strings, nulls
 * and epoch milliseconds. The singleton is cleared by reflection before and after each test, so no
 * base URL carries over.
 */
package com.calmeto.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.http.GET;

/** RetrofitClient's Gson rules and its start-up error, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    /**
     * The fields cover int, long, double, a boxed Integer and a Timestamp, one for each converter
     * path under test.
     */
    public static class Numbers {
        int count;
        long id;
        double volume;
        Integer missing;
        Timestamp createTime;
    }

    interface NumbersApi {
        @GET("numbers")
        Call<Numbers> numbers();
    }

    private HttpServer server;
    private String body;
    /**
     * One entry per handled request. An entry is null when the accessToken header was absent.
     */
    private final List<String> requestHeaders = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which api reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestHeaders.add(exchange.getRequestHeaders().getFirst("accessToken"));
            // The test must set body before its request is made.
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the byte count, not the character count, so non-ASCII JSON is framed
            // correctly.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // Clearing the singleton starts each test with no base URL, which the failure test relies
        // on.
        resetClient();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        resetClient();
    }

    private static void resetClient() throws Exception {
        Field f = RetrofitClient.class.getDeclaredField("instance");
        f.setAccessible(true);
        // instance is static, so set ignores the object argument and takes null.
        f.set(null, null);
    }

    private NumbersApi api() {
        // Retrofit needs the base URL to end in a slash before it resolves the relative path
        // numbers against it.
        RetrofitClient.getInstance().addBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return RetrofitClient.getInstance().create(NumbersApi.class);
    }

    @Test
    public void numbersSentAsStringsOrEmptyAreParsedLeniently() throws Exception {
        // count and volume arrive as strings, id as an empty string, missing as JSON null, and
        // createTime as epoch milliseconds.
        body = "{\"count\":\"12\",\"id\":\"\",\"volume\":\"1.5\",\"missing\":null,\"createTime\":1700000000000}";
        Numbers n = api().numbers().execute().body();
        assertEquals(12, n.count);
        // An empty string becomes 0 in a primitive long.
        assertEquals(0L, n.id);
        assertEquals(1.5, n.volume, 0.0);
        // JSON null leaves the boxed field null rather than 0.
        assertNull(n.missing);
        assertEquals(1700000000000L, n.createTime.getTime());
    }

    @Test
    public void plainNumbersStillParse() throws Exception {
        // 9000000000 is above Integer.MAX_VALUE (2147483647), so id must be read as a long without
        // passing through int. Volume 2 shows a whole number filling a double.
        body = "{\"count\":3,\"id\":9000000000,\"volume\":2}";
        Numbers n = api().numbers().execute().body();
        assertEquals(3, n.count);
        assertEquals(9000000000L, n.id);
        assertEquals(2.0, n.volume, 0.0);
    }

    @Test
    public void createWithoutBaseUrlAndEmptyBaseUrlFail() {
        try {
            // setUp has just cleared the singleton, so no base URL has been added yet.
            RetrofitClient.getInstance().create(NumbersApi.class);
            fail("no base URL was added");
        } catch (IllegalStateException expected) {
            assertEquals("Please add a Retrofit instance", expected.getMessage());
        }
        try {
            // An empty string is rejected like null, and the exact message is checked.
            RetrofitClient.getInstance().addBaseUrl("");
            fail("empty base URL");
        } catch (IllegalStateException expected) {
            assertEquals("BaseUrl cannot be null", expected.getMessage());
        }
    }
}
