package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.WeightBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 体重接口
 */
public interface WeightApi {

    /**
     * 新增体重
     */
    @POST("capd_app_web_aws/pd/data/addWeight")
    Observable<BaseData> addWeight(@Body Map<String, Object> params);
    /**
     * 删除体重
     */
    @POST("capd_app_web_aws/pd/data/deleteWeight")
    Observable<BaseData> deleteWeight(@Body WeightBean params);
    /**
     * 更新体重
     */
    @POST("capd_app_web_aws/pd/data/updateWeight")
    Observable<BaseData> updateWeight(@Body WeightBean params);

    /**
     * 获取体重列表
     */
    @POST("capd_app_web_aws/pd/data/getWeightList")
    Observable<BaseData<List<WeightBean>>> getWeightList(@Body Map<String, Object> params);




}
