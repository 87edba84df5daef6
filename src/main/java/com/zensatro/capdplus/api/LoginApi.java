/*
 * Handles sign-in: a captcha request, a login-or-register check returning LoginDataBean, user
 * creation, login status, access-token refresh and a declaration fetch, all posting Map bodies.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * 登录/注册
     */
    @POST("api/capd_patient/check")
    Observable<com.zensatro.capdplus.model.entity.BaseData<LoginDataBean>> checkLogin(@Body Map<String, Object> params);

    @POST("api/capd_patient/captcha")
    Observable<BaseData> sendCaptcha(@Body  Map<String,String> params);

    @POST("capd_app_web_aws/loginStatus")
    Observable<BaseData> getLoginStatus(@Body Map<String, Object> params);

    @POST("capd_app_web_aws/user/add")
    Observable<BaseData> addUser(@Body Map<String, Object> params);

    /**
     * The refreshed payload is a Map<String,Object> rather than a bean, so callers read its values
     * by key.
     */
    @POST("capd_app_web_aws/refresh/accessToken")
    Observable<BaseData<Map<String,Object>>> refreshAccessToken(@Body Map<String, Object> params);

    @POST("capd_app_web_aws/getDeclaration")
    Observable<BaseData> getDeclaration(@Body Map<String,Object> map);
}
