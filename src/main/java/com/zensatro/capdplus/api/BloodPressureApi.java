package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 血压接口
 */
public interface BloodPressureApi {

    /**
     * 获取血压列表
     */
    @POST("capd_app_web_aws/pd/data/getBloodList")
    Observable<BaseData<List<BloodPressureItemBean>>> getBloodList(@Body Map<String, Object> params);

    /**
     * 新增血压
     */
    @POST("capd_app_web_aws/pd/data/addBloodPressure")
    Observable<BaseData> addBloodPressure(@Body BloodPressureItemBean params);

    /**
     * 删除血压
     */
    @POST("capd_app_web_aws/pd/data/deleteBlood")
    Observable<BaseData> deleteBlood(@Body Map<String, Object> params);

    /**
     * 修改血压
     */
    @POST("capd_app_web_aws/pd/data/updateBloodPressure")
    Observable<BaseData> updateBloodPressure(@Body BloodPressureItemBean params);

}
