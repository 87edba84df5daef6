/*
 * Posts logout and fetches the after-sale and logout declarations, each with a Map body and a raw
 * BaseData result; none of the three maps its payload to a class.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogoutApi {

    @POST("capd_app_web_aws/logout")
     Observable<BaseData> logout(@Body Map<String, Object> params);

    @POST("capd_app_web_aws/getAfterSaleDeclaration")
    Observable<BaseData> getAfterSaleDeclaration(@Body Map<String,Object> params);

    @POST("capd_app_web_aws/getLogoutDeclaration")
    Observable<BaseData> getLogoutDeclaration(@Body Map<String, Object> params);
}
