package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FinishStatusBean;
import com.zensatro.capdplus.model.entity.TodayBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 首页今日数据接口
 */
public interface TodayDataApi {

    /**
     * 保存尿量是否存在
     */
    @POST("capd_app_web_aws/pd/data/setUrineStatus")
    Observable<BaseData> setUrineStatus(@Body Map<String, Object> params);

    /**
     * 今日数据
     */
    @POST("capd_app_web_aws/pd/data/getCurrentData")
    Observable<BaseData<TodayBean>> getCurrentData(@Body Map<String, Object> params);

    /**
     * 获取完成状态
     */
    @POST("capd_app_web_aws/pd/data/getFinishStatus")
    Observable<BaseData<List<FinishStatusBean>>> getFinishStatus(@Body Map<String, Object> params);

    /**
     * 获取所有日期对应的备注
     */
    @GET("capd_app_web_aws/pdremark/day/all/day")
    Observable<BaseData<Map<String, String>>> getDayRemarks();

}
