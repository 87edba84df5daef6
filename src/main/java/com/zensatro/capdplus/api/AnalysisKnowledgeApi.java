/*
 * Declares the Retrofit endpoints for dialysis knowledge articles: a title-filtered page, an app
 * list with no parameters and a detail lookup by id. Each returns an RxJava Observable of a
 * BaseData envelope around the bean or page.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PageBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash, so Retrofit appends them to the base URL's path.
 */
public interface AnalysisKnowledgeApi {

    /**
     * 获取透析知识分页列表
     * @param title 标题名称
     * @param pageNum 当前页号
     * @param pageSize 页面行数
     */
    @GET("api/capd_patient/analysisknowledge/page")
     Observable<BaseData<PageBean<AnalysisKnowledgeBean>>> getAnalysisKnowledgePage(@Query("title") String title, @Query("pageNum") int pageNum,  @Query("pageSize") int pageSize);

    /**
     * 获取透析知识列表
     */
    @GET("api/capd_patient/analysisknowledge/list/app")
     Observable<BaseData<List<AnalysisKnowledgeBean>>> getAnalysisKnowledgeList();

    /**
     * 获取透析知识详情
     */
    @GET("api/capd_patient/analysisknowledge/detail")
     Observable<BaseData<AnalysisKnowledgeBean>> getAnalysisKnowledgeDetail(@Query("id") String id);
}
