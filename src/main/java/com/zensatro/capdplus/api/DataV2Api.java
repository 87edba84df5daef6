package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 数据录入v2接口
 */

public interface DataV2Api {

    /**
     * 获取体重列表
     */
    @POST("capd_app_web_aws/pd/data/getWeightList/v2")
    Observable<BaseData<List<WeightBean>>> getWeightListV2(@Body Map<String, Object> params);

    /**
     * 获取血压列表
     */
    @POST("capd_app_web_aws/pd/data/getBloodList/v2")
    Observable<BaseData<List<BloodPressureItemBean>>> getBloodListV2(@Body Map<String, Object> params);

    /**
     * 获取尿量列表
     */
    @POST("capd_app_web_aws/pd/data/getUrineList/v2")
    Observable<BaseData<List<UrineBean>>> getUrineListV2(@Body Map<String, Object> params);

    /**
     * 获取入量记录
     */
    @POST("capd_app_web_aws/pd/data/getWaterList/v2")
    Observable<BaseData<List<WaterListBean>>> getWaterListV2(@Body Map<String, Object> params);

    /**
     * 获取透析数据图表
     */
    @POST("capd_app_web_aws/pd/dataSheet/getFlowData/v2")
    Observable<BaseData<List<DialysisDataChartBean>>> getFlowDataV2(@Body Map<String, Object> params);


}
