package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 单文件上传接口
 */
public interface SingleFileUploadApi {

    /**
     * 上传单个文件
     */
    @Multipart
    @POST("capd_app_web_aws/file/single")
    Observable<BaseData> uploadSingleFile(@Part MultipartBody.Part file);

}
