package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisDataBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.LastVolumeBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 数据接口
 */
public interface DialysisDataApi {

    /**
     * 删除透析数据
     */
    @POST("capd_app_web_aws/pd/data/deletePdData")
    Observable<BaseData> deletePdData(@Body DialysisDataBean params);

    /**
     * 获取上一次灌入量
     */
    @POST("capd_app_web_aws/pd/inVolume/last")
    Observable<BaseData<LastVolumeBean>> getLastVolume(@Body Map<String, Object> params);

    /**
     * 透析数据图表
     */
    @POST("capd_app_web_aws/pd/dataSheet/getFlowData")
    Observable<BaseData<List<DialysisDataChartBean>>> getFlowData(@Body Map<String, Object> params);

    /**
     * 获取透析数据列表
     */
    @POST("capd_app_web_aws/pd/data/getlist")
    Observable<BaseData<List<DialysisDataBean>>> getDataList(@Body Map<String, String> params);

    /**
     * 提交透析数据
     */
    @POST("capd_app_web_aws/dialysis/submit")
    Observable<BaseData> submitDialysis(@Body DialysisDataBean params);
}
