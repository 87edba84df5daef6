/*
 * Verifies an identity card through an OCR service path. Unlike the other APIs, it returns a
 * Retrofit Call of a raw Map, which callers must execute or enqueue.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.CheckIdentityBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OcrApi {
    /**
     * 用户身份证查验
     * @param authorization OCR授权TOKEN
     */
    @POST("ocrservice/ecommerce")
    Call<Map<String, Object>> verifyIdentity(@Header("Authorization") String authorization, @Body CheckIdentityBean params);
}
