package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CheckinBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 打卡接口
 */
public interface CheckinApi {

    /**
     * 取消点赞
     */
    @GET("api/capd_patient/checkin/removeLikes")
    Observable<BaseData> removeLikes(@Query("id") String[] params, @Query("userId") String userId);

    /**
     * 保存点赞
     */
    @POST("api/capd_patient/checkin/saveLikes")
    Observable<BaseData> saveLikes(@Body Map<String, Object> params);

    /**
     * 获取打卡记录
     */
    @GET("api/capd_patient/miniprogram/checkin/detail")
    Observable<BaseData<List<CheckinBean>>> getCheckinDetail(@Query("date") String date, @Query("userId") String userId);


}
