/*
 * Manages family account relations: add, list and delete, plus checkValid and sendMessage calls,
 * all posting caller-built Maps. Every method spells out io.reactivex.Observable in full because
 * Observable is not imported here.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FamilyAccountListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FamilyRelationApi {

    @POST("capd_app_web_aws/relation/add")
    io.reactivex.Observable<BaseData> addRelation(@Body Map<String, Object> params);

    /**
     * The list is fetched with POST, so its filter values travel in the body instead of the query
     * string.
     */
    @POST("capd_app_web_aws/relation/get")
    io.reactivex.Observable<BaseData<List<FamilyAccountListBean>>> getRelationList(@Body Map<String,Object> params);

    @POST("capd_app_web_aws/checkValid")
    io.reactivex.Observable<BaseData> checkValid(@Body Map<String,Object> params);

    @POST("capd_app_web_aws/relation/delete")
    io.reactivex.Observable<BaseData> deleteRelation(@Body Map<String,Object> params);

    @POST("capd_app_web_aws/sendMsg")
    io.reactivex.Observable<BaseData> sendMessage(@Body Map<String,Object> params);

}
