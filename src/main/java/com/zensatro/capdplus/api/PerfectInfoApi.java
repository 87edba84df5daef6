package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;

import java.util.Map;

import io.reactivex.g;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 完善资料接口
 */
public interface PerfectInfoApi {

    /**
     * 保存完善资料
     */
    @POST("api/capd_patient/perfect")
    g<BaseData> savePerfectInfo(@Body Map<String, Object> params);

}
