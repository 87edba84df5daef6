package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.WaterBean;

import java.util.List;
import java.util.Map;

import io.reactivex.g;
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
    g<BaseData> updateWater(@Body WaterBean params);

    /**
     * 删除液量
     */
    @POST("capd_app_web_aws/pd/data/deleteWater")
    g<BaseData> deleteWater(@Body Map<String, Object> params);

    /**
     * 新增液量
     */
    @POST("capd_app_web_aws/pd/data/addWater")
    g<BaseData> addWater(@Body Map<String, Object> params);

    /**
     * 获取液量列表
     */
    @POST("capd_app_web_aws/pd/data/getWaterList")
    g<BaseData<List<WaterBean>>> getWaterBeanList(@Body Map<String, Object> params);

}
