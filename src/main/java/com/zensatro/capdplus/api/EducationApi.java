package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.EducationInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/***
 * 教育培训接口
 */
public interface EducationApi {
    /**
     * 获取教育培训列表
     */
    @GET("capd_app_web_aws/doctor/paperList")
    Observable<BaseData<List<EducationInfo>>> getPaperList();

}
