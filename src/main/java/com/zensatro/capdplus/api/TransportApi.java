/*
 * Fetches a page of orders with their transport info, filtered by a caller-built Map body and
 * returned as BaseData wrapping a PageBean of OrderLegBean.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.OrderLegBean;
import com.zensatro.capdplus.model.entity.PageBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransportApi {

    /**
     * 获取订单和物流信息
     * @param params 查询参数信息
     */
    @POST("capd_app_web_aws/miniprogram/transport/getOrderAndTransInfo")
     Observable<BaseData<PageBean<OrderLegBean>>> getOrderAndTransInfo(@Body Map<String,Object> params);
}
