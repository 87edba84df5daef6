/*
 * Reads and writes a user's settings for a PersonalInfoView through UserApi and uploads a new head
 * picture. loadUserSettings shows the fetched UserSettingInfo. saveSettings sends the caller's map
 * and reports onUpdateSuccess. uploadAvatar wraps a local file in a multipart part and passes the
 * server's upload result to onUploadPicSuccess. The API is created in onViewAttached, so every
 * call needs the view attached first.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.UserApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.UserSettingInfo;
import com.zensatro.capdplus.contract.PersonalInfoView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserSettingPresenter extends BasePresenter<PersonalInfoView> {
    private UserApi userSettingApi;

    @Override
    protected void onViewAttached() {
        userSettingApi = createApi(UserApi.class);
    }

    @Override
    public void init() {
    }

    public void loadUserSettings() {
        userSettingApi.getUserSettingInfo()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<UserSettingInfo>>(view) {
                    @Override
                    public void onSuccess(BaseData<UserSettingInfo> data) {
                        view.showUserInfo(data.data);
                    }
                });
    }

    public void saveSettings(Map<String, Object> map) {
        // The map is sent unchanged; which keys it needs is left to the caller.
        userSettingApi.modifyUserInfo(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onUpdateSuccess();
                    }
                });
    }

    public void uploadAvatar(File file) {
        // The content type is always image/jpeg, whatever the file's real format; OkHttp reads the
        // file's bytes when the body is written, not here.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field name is fixed as "file", and the original file name is sent as the part's
        // filename.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        userSettingApi.uploadHeadPic(body)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<DialysisUploadPicBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<DialysisUploadPicBean> data) {
                        view.onUploadPicSuccess(data.data);
                    }
                });
    }

}
