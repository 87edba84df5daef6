package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ModifyUserBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 修改用户信息接口
 */
public interface ModifyUserApi {


    /**
     * 修改用户信息
     */
    @POST("capd_app_web_aws/user/modify")
    Observable<BaseData> modifyUser(@Body ModifyUserBean bean);
}
