package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.FlowDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/***
 * 透析数据录入接口
 */
public interface PdDataListApi {
    /**
     * 获取体重列表
     */
    @POST("capd_app_web_aws/pd/data/getWeightList")
    Observable<BaseData<List<WeightBean>>> getWeightList(@Body Map<String, Object> params);

    /**
     * 获取血压列表
     */
    @POST("capd_app_web_aws/pd/data/getBloodList")
    Observable<BaseData<List<BloodPressureItemBean>>> getBloodList(@Body Map<String, Object> params);

    /**
     * 获取尿量列表
     */
    @POST("capd_app_web_aws/pd/data/getUrineList")
    Observable<BaseData<List<UrineBean>>> getUrineList(@Body Map<String, Object> params);

    /**
     * 获取水记录
     */
    @POST("capd_app_web_aws/pd/data/getWaterList")
    Observable<BaseData<List<WaterListBean>>> getWaterList(@Body Map<String, Object> params);

    /**
     * 获取出入量图表
     */
    @POST("capd_app_web_aws/pd/dataSheet/getFlowDataChart/v2")
    Observable<BaseData<List<FlowDataChartBean>>> getFlowDataChart(@Body Map<String, Object> params);




}
