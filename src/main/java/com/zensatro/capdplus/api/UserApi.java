package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.UserSettingInfo;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * user接口
 */
public interface UserApi {

    /**
     * 修改用户信息
     */
    @POST("capd_app_web_aws/user/modify")
    Observable<BaseData> modifyUserInfo(@Body Map<String, Object> params);
    /**
     * 上传头像
     */
    @Multipart
    @POST("capd_app_web_aws/file/uploadHead")
    Observable<BaseData<DialysisUploadPicBean>> uploadHeadPic(@Part MultipartBody.Part file);

    /**
     * 设置中的用户设置信息
     */
    @GET("capd_app_web_aws/user/setting/info/get")
    Observable<BaseData<UserSettingInfo>> getUserSettingInfo();

}
