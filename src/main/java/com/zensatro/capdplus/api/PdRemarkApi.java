package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.PdRemarkBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 备注接口
 */
public interface PdRemarkApi {

    /**
     * 删除备注
     */
    @GET("capd_app_web_aws/pdremark/remove")
    Observable<BaseData> removePdRemark(@Query("id") String[] params);


    /**
     * 修改备注
     */
    @POST("capd_app_web_aws/pdremark/update")
    Observable<BaseData> updatePdRemark(@Body List<PdRemarkBean> params);

    /**
     * 文件上传（多个）
     */
    @Multipart
    @POST("capd_app_web_aws/file/multi")
    Observable<BaseData<List<DialysisUploadPicBean>>> uploadMultiFiles(@Part MultipartBody.Part[] parts);

    /**
     * 获取备注月份列表
     */
    @GET("capd_app_web_aws/pdremark/month/list/day")
    Observable<BaseData<List<Map<String, String>>>> getPdRemarkMonthList(@Query("startDate") String starDate, @Query("endDate") String endDate);

    /**
     * 获取备注列表
     */
    @GET("capd_app_web_aws/pdremark/day/detail")
    Observable<BaseData<List<PdRemarkBean>>> getPdRemarkDetail(@Query("mondayDate") String mondayDate, @Query("sundayDate") String sundayDate);

    /**
     * 保存备注（多条）
     */
    @POST("capd_app_web_aws/pdremark/save/day")
    Observable<BaseData> savePdRemarkDay(@Body List<PdRemarkBean> params);
}
