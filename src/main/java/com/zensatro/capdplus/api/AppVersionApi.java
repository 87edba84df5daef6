package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.AppVersionBean;
import com.zensatro.capdplus.model.entity.BaseData;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 检查版本信息
 */
public interface AppVersionApi {

    /**
     * 检查版本信息
     */
    @GET("capd_app_web_aws/version/get")
    Observable<BaseData<AppVersionBean>> getAppVersion(@Query("pkName") String pkName, @Query("versionCode") int versionCode, @Query("osType") String osType);

}
