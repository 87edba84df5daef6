package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 扫描接口
 */
public interface ScanApi {

    /**
     * 保存扫描结果
     */
    @POST("api/capd_patient/miniprogram/scan/save")
    Observable<BaseData> saveScan(@Body Map<String, Object> params);

}
