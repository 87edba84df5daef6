package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * 退出登录接口
 */
public interface SignOutApi {

    /**
     * 退出登录
     */
    @POST("capd_app_web_aws/signOut")
    Observable<BaseData> signOut();

}
