/*
 * Posts device bind and unbind requests under capd_app_web_aws; each takes a caller-built Map as
 * the request body and returns a raw BaseData with no typed payload.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceApi {

    /**
     * 解除设备绑定
     * @param params 参数
     */
    @POST("capd_app_web_aws/device/unbind")
    Observable<BaseData> unbindDevice(@Body Map<String,Object> params);

    @POST("capd_app_web_aws/device/bind")
    Observable<BaseData> bindDevice(@Body Map<String, Object> params);
}
