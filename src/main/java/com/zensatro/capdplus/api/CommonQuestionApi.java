package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CommonQuestionBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * 常见问题
 */
public interface CommonQuestionApi {

    /**
     * 常见问题
     */
    @GET("api/capd_patient/commonquestion/list")
    Observable<BaseData<List<CommonQuestionBean>>> getCommonQuestionList();
}
