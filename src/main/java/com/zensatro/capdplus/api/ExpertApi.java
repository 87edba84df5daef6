package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PageBean;
import com.zensatro.capdplus.model.entity.RecordsBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 专家信息
 */
public interface ExpertApi {

    /**
     * 获取专家详情
     */
    @GET("api/capd_patient/expert/detail")
    Observable<BaseData<RecordsBean>> getExpertDetail(@Query("id") String params);

    /**
     * 获取专家列表
     */
    @GET("api/capd_patient/expert/page")
    Observable<BaseData<PageBean<RecordsBean>>> getExpertPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
