package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 复诊接口
 */

public interface RevisitApi {

    /**
     * 获取用户基本信息接口
     */
    @GET("capd_app_web_aws/user/base_info")
    Observable<BaseData<BaseUserInfo>> getBaseUserInfo();

    /**
     * 获取复诊列表
     */
    @GET("capd_app_web_aws/revisit/remind")
    Observable<BaseData<List<RefferalInfo>>> getRemindList();

    /**
     * 同意复诊
     */
    @POST("capd_app_web_aws/revisit/agree")
    Observable<BaseData> agreeRevisit(@Body Map<String, Object> params);

    /**
     * 新增复诊提醒
     */
    @POST("capd_app_web_aws/revisit/add")
    Observable<BaseData> addRevisit(@Body Map<String, Object> params);

    /**
     * 修改复诊提醒
     */
    @POST("capd_app_web_aws/revisit/update")
    Observable<BaseData> updateRevisit(@Body Map<String, Object> params);

    /**
     * 删除复诊提醒
     */
    @POST("capd_app_web_aws/revisit/delete")
    Observable<BaseData> deleteRevisit(@Body Map<String, Object> params);

    /**
     * 拒绝复诊提醒
     */
    @POST("capd_app_web_aws/revisit/refuse")
    Observable<BaseData> refuseRevisit(@Body Map<String, Object> params);

    /**
     * 医生复诊提醒列表
     */
    @GET("capd_app_web_aws/revisit/docRemind")
    Observable<BaseData<List<ReferralDoctorInfo>>> getDocRemindList();

}
