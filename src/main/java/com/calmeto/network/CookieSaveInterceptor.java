/*
 * Scans every Set-Cookie header of each response and stores the segment containing JSID in shared
 * preferences, where AuthHeaderInterceptor reads it back as the Cookie header.
 */
package com.calmeto.network;

import java.io.IOException;

import com.calmeto.utils.SharedPrefsHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:保存cookie
 */
public class CookieSaveInterceptor implements Interceptor {
    private void saveCookies(Response response) {
        if (!response.headers("Set-Cookie").isEmpty()) {
            for (String header : response.headers("Set-Cookie")) {
                for (String s : header.split(";")) {
                    // Each header is split on ';' and every matching segment overwrites the stored
                    // value, so with several matches the last one processed remains.
                    if (s.contains("JSID")) {
                        SharedPrefsHelper.putString("com.zensatro.capdplus.sessionCookie", s);
                    }
                }
            }
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        saveCookies(response);
        return response;
    }
}
