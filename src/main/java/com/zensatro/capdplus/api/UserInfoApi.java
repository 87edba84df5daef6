/*
 * Fetches the current user's base info with no query parameters.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface UserInfoApi {

    /**
     * Same path as AppApi.getBaseUserInfo, without pushToken.
     */
    @GET("capd_app_web_aws/user/base_info")
    Observable<BaseData<BaseUserInfo>> getBaseUserInfo();
}
