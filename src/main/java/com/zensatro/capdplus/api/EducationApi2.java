/*
 * Fetches the education article list and posts two separate events for articles, a read record and
 * a click, each with a caller-built Map body.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.EducationInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 教育管理API
 */
public interface EducationApi2 {

    @GET("capd_app_web_aws/doctor/eduArtList")
    Observable<BaseData<List<EducationInfo>>> getEducationArticles();

    @POST("capd_app_web_aws/doctor/recordRead")
    Observable<BaseData> recordRead(@Body Map<String,Object> params);

    /**
     * Unlike AppApi.addClick, this takes a Map rather than an AddClickBean and posts to
     * article/addclick.
     */
    @POST("capd_app_web_aws/article/addclick")
    Observable<BaseData> addArticleClick(@Body Map<String,Object> params);
}
