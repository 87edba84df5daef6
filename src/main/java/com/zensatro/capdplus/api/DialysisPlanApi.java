package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisPlanBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 透析方案接口
 */
public interface DialysisPlanApi {

    /**
     * 获取透析方案列表
     */
    @GET("capd_app_web_aws/user/setting/pd_time/get")
    Observable<BaseData<List<DialysisPlanBean>>> getDialysisPlanList();

    /**
     * 修改透析时间
     */
    @POST("capd_app_web_aws/user/setting/pd_time/put")
    Observable<BaseData> updatePlanTime(@Body Map<String, Object> params);

}
