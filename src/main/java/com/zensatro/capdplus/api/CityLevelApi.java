package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CityLevelBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/***
 * 医院城市接口
 */
public interface CityLevelApi {
    /**
     * 按名称获取医院城市列表
     */
    @GET("api/capd_patient/hospital/city/list")
    Observable<BaseData<List<CityLevelBean>>> getCityLevelList(@Query("name") String name);

}
