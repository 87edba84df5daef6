package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.WaterBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 液量接口
 */
public interface WaterApi {

    /**
     * 更新液量记录
     */
    @POST("capd_app_web_aws/pd/data/updateWater")
    Observable<BaseData> updateWater(@Body WaterBean params);

    /**
     * 删除液量
     */
    @POST("capd_app_web_aws/pd/data/deleteWater")
    Observable<BaseData> deleteWater(@Body Map<String, Object> params);

    /**
     * 新增液量
     */
    @POST("capd_app_web_aws/pd/data/addWater")
    Observable<BaseData> addWater(@Body Map<String, Object> params);

    /**
     * 获取液量列表
     */
    @POST("capd_app_web_aws/pd/data/getWaterList")
    Observable<BaseData<List<WaterBean>>> getWaterBeanList(@Body Map<String, Object> params);

}
