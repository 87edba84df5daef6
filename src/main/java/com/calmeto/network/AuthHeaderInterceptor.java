/*
 * Adds session, user, token, device and relation headers, read from shared preferences, to each
 * outgoing request before passing it down the chain.
 */
package com.calmeto.network;

import java.io.IOException;

import com.calmeto.utils.SharedPrefsHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:接口拦截器，用来添加header
 */
public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String session = SharedPrefsHelper.getString("com.zensatro.capdplus.sessionCookie");
        String loginAccessToken = SharedPrefsHelper.getString("com.zensatro.capdplus.loginAccessToken");
        String userCode = SharedPrefsHelper.getString("com.zensatro.capdplus.userCode");
        String imeiNumber = SharedPrefsHelper.getString("com.zensatro.capdplus.imei");
        // An empty stored relation value is sent as "0"; any other stored value is sent as it is.
        String isRelation = "".equals(SharedPrefsHelper.getString("com.zensatro.capdplus.isRelation")) ? "0"
                : SharedPrefsHelper.getString("com.zensatro.capdplus.isRelation");
        Request.Builder builder = originalRequest.newBuilder();
        // addHeader appends rather than replaces, so any header of the same name already on the
        // request is kept too. The Cookie value is the one CookieSaveInterceptor stores.
        builder.addHeader("Cookie", session);
        builder.addHeader("userCode", userCode);
        builder.addHeader("accessToken", loginAccessToken);
        builder.addHeader("imeiNumber", imeiNumber);
        builder.addHeader("isRelation", isRelation);
        Request request = builder.build();
        return chain.proceed(request);
    }
}
