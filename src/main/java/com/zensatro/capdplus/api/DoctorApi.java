package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.DoctorInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * doctor接口
 */
public interface DoctorApi {
    /**
     * 获取医生信息
     */
    @POST("capd_app_web_aws/doctor/info")
    Observable<BaseData<DoctorInfo>> getDoctorInfo(@Body Map<String, Object> params);

    /**
     * 获取授权列表
     */
    @GET("capd_app_web_aws/doctor/authStatList")
    Observable<BaseData<List<AuthorizeInfo>>> getAuthStatList();

    /**
     * 发送授权
     */
    @POST("capd_app_web_aws/auth/sendauth")
    Observable<BaseData> sendAuth(@Body Map<String, Object> params);

    /**
     * 移除授权
     */
    @POST("capd_app_web_aws/auth/removeauth")
    Observable<BaseData> removeAuth(@Body Map<String, Object> params);

    /**
     * 获取医生医院信息
     */
    @POST("capd_app_web_aws/doctor/hospitalInfo")
    Observable<BaseData<ConfirmPersonalInfoBean>> getHospitalInfo(@Body Map<String, Object> params);
    /**
     * 确认个人信息
     */
    @POST("capd_app_web_aws/doctor/confirmPersonalInfo")
    Observable<BaseData> confirmPersonalInfo(@Body ConfirmPersonalInfoBean params);

}
