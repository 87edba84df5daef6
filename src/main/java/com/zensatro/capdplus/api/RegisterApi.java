package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ModifyUserBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.model.entity.RegisterBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 注册接口
 */
public interface RegisterApi {

    /**
     * 注册
     */
    @POST("api/capd_patient/register")
    Observable<BaseData<RegisterBean>> register(@Body Map<String, Object> params);
    /**
     * 注册获取用户信息
     */
    @GET("api/capd_patient/miniprogram/register/detail")
    Observable<BaseData<PatientDetailBean>> getRegisterDetail(@Query("userId") String userId, @Query("phoneNum") String phoneNum);

    /**
     * 注册修改用户信息
     */
    @POST("capd_app_web_aws/user/modify")
    Observable<BaseData> modifyUser(@Body ModifyUserBean bean);

}
