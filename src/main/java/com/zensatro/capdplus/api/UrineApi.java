package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.UrineBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 尿量接口
 */
public interface UrineApi {

    /**
     * 更新尿量
     */
    @POST("capd_app_web_aws/pd/data/updateUrine")
    Observable<BaseData> updateUrine(@Body UrineBean params);

    /**
     * 删除尿量
     */
    @POST("capd_app_web_aws/pd/data/deleteUrine")
    Observable<BaseData> deleteUrine(@Body Map<String, Object> params);

    /**
     * 获取尿量列表
     */
    @POST("capd_app_web_aws/pd/data/getUrineList")
    Observable<BaseData<List<UrineBean>>> getUrineBeanList(@Body Map<String, Object> params);

    /**
     * 新增尿量
     */
    @POST("capd_app_web_aws/pd/data/addUrine")
    Observable<BaseData> addUrine(@Body Map<String, Object> params);

}
