package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;

import java.util.Map;

import io.reactivex.Observable;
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
    Observable<BaseData> savePerfectInfo(@Body Map<String, Object> params);

}
