package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PdQuestionBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * 腹透问题
 */
public interface PdQuestionApi {

    /**
     * 腹透问题列表
     */
    @GET("api/capd_patient/pdquestion/list")
    Observable<BaseData<List<PdQuestionBean>>> getPdQuestionList();
}
