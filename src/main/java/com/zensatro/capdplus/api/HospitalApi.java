/*
 * Looks up three hospital lists by an optional name filter: all hospitals, catheterisation
 * hospitals and follow-up hospitals, each as an Observable of BaseData around a List.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CatheterizationHospitalBean;
import com.zensatro.capdplus.model.entity.FollowUpHospitalBean;
import com.zensatro.capdplus.model.entity.HospitalBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The follow-up endpoint names its filter hospName rather than hospitalName, so the query keys
 * differ between methods; a null name drops the filter entirely.
 */
public interface HospitalApi {

    /**
     * 获取医院列表
     */
    @GET("api/capd_patient/hospital/list")
     Observable<BaseData<List<HospitalBean>>> getHospitals(@Query("hospitalName") String hospitalName);

    /**
     * 获取置管医院列表
     */
    @GET("api/capd_patient/catheterization/list")
     Observable<BaseData<List<CatheterizationHospitalBean>>> getCatheterizationHospitals(@Query("hospitalName") String hospitalName);

    /**
     * 获取随访医院列表
     */
    @GET("api/capd_patient/follow/hospital/list")
    Observable<BaseData<List<FollowUpHospitalBean>>> getFollowUpHospitals(@Query("hospName") String name);

}
