/*
 * Covers treatment setup: hospitals filtered by province, city, point selection and coordinates,
 * plus reading and saving a user's TreatmentInfoBean.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.model.entity.TreatmentInfoBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getHospitalsByLocation uses the same hospital/list path as HospitalApi.getHospitals but other
 * query keys; a null String among them is left out. saveTreatment posts the bean type
 * getTreatmentDetail returns.
 */
public interface TreatmentApi {

    /**
     * 通过省份和城市获取医院列表
     */
    @GET("api/capd_patient/hospital/list")
     Observable<BaseData<List<HospitalBean>>> getHospitalsByLocation(
            @Query("province") String province,
            @Query("city") String city,
            @Query("isPointSelect") String isPointSelect,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude
    );

    /**
     * 获取治疗信息
     */
    @GET("api/capd_patient/treatment/detail")
     Observable<BaseData<TreatmentInfoBean>> getTreatmentDetail(@Query("userId") String userId);

    /**
     * 保存治疗信息
     */
    @POST("api/capd_patient/treatment/save")
     Observable<BaseData> saveTreatment(@Body TreatmentInfoBean body);
}
