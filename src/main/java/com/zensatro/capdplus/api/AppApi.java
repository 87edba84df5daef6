/*
 * Declares app-level endpoints under capd_app_web_aws: revisit reminders, doctor authorisation
 * lists and unread count, user info, announcements, version checks and click logging. Reads use
 * GET with query strings, and writes send a Map or bean as the request body through the configured
 * converter.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.AddClickBean;
import com.zensatro.capdplus.model.entity.AnnouncementVideoBean;
import com.zensatro.capdplus.model.entity.AppVersionBean;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.model.entity.UnReadNumBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

    /**
     * 复诊提醒
     */
    @GET("capd_app_web_aws/revisit/remind")
    Observable<BaseData<List<RefferalInfo>>> getRevisitReminders();
    /**
     * 医生授权信息
     */
    @GET("capd_app_web_aws/doctor/authStatList")
    Observable<BaseData<List<AuthorizeInfo>>> getAuthorizeList();
    /**
     * 医生授权信息未读数量
     */
    @GET("capd_app_web_aws/doctor/unAuthNum")
    Observable<BaseData<UnReadNumBean>> getUnAuthNum();

    @GET("capd_app_web_aws/user/base_info")
    Observable<BaseData<BaseUserInfo>> getBaseUserInfo(@Query("pushToken") String pushToken);


    @POST("capd_app_web_aws/announcement")
    Observable<BaseData<List<AnnouncementVideoBean>>> getAnnouncements(@Body Map<String, Object> params);

    /**
     * versionCode is a primitive int and so is always sent; only the two String parameters can be
     * left out by passing null.
     */
    @GET("capd_app_web_aws/version/get")
    Observable<BaseData<AppVersionBean>> getAppVersion(@Query("pkName") String pkName,
                                       @Query("versionCode") int versionCode,
                                       @Query("osType") String osType);

    /**
     * The raw BaseData type means the response payload is not mapped to any specific class.
     */
    @POST("capd_app_web_aws/version/updateVersion")
    Observable<BaseData> updateVersion(@Body Map<String,Object> params);


    @POST("capd_app_web_aws/addClick")
    Observable<BaseData> addClick(@Body AddClickBean addClickBean);

}
