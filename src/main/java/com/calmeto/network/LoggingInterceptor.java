/*
 * Logs each request's URL, connection, headers and body, then the response's URL, elapsed time,
 * headers and body, at error level under the HttpLogging tag. RetrofitClient adds it only in debug
 * builds.
 */
package com.calmeto.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Description:http的请求日志
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        // The request body is copied into its own buffer so it can be printed, while proceed still
        // sends the request unchanged.
        okio.Buffer requestBuffer = new okio.Buffer();

        if (request.body() != null) {
            request.body().writeTo(requestBuffer);
        }

        Log.e("HttpLogging", String.format("Sending request %s on %s%n%sRequest Params: %s",
                request.url(), chain.connection(), request.headers(),
                requestBuffer.clone().readUtf8()));
        requestBuffer.close();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();

        BufferedSource source = response.body().source();
        // The whole body is buffered and read from a clone, so the original buffer stays unread
        // and the caller can still consume the response body.
        source.request(Long.MAX_VALUE);    // Buffer the entire body.
        Buffer buffer = source.buffer();
        okio.Buffer responseBuffer = buffer.clone();
        Log.e("HttpLogging", String.format("Received response for %s in %.1fms%n%sResponse Json: %s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers(),
                responseBuffer.readUtf8()));

        responseBuffer.close();
        return response;
    }
}
