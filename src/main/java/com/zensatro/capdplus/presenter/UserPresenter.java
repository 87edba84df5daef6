/*
 * Loads the user's base info and changes the profile photo on the Me page. A photo goes up through
 * uploadPicture, and the view receives the uploaded picture in onHeadUploaded. Saving fields with
 * submitData then reloads the info through getUserInfo, so the page shows the stored values.
 * onViewAttached makes two APIs: AppApi for the info, and UserApi for the upload and the edits.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.api.AppApi;
import com.zensatro.capdplus.api.UserApi;
import com.zensatro.capdplus.contract.MeView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the Me page: the user's base info and the profile photo.
 */
public class UserPresenter extends BasePresenter<MeView> {
    private AppApi appApi;
    private UserApi userApi;

    @Override
    protected void onViewAttached() {
        appApi = createApi(AppApi.class);
        // Both APIs are created together, so every method here can be used once the view is
        // attached.
        userApi = createApi(UserApi.class);
    }

    /**
     * Sends the push token along, so the server keeps it current.
     */
    public void getUserInfo() {
        appApi.getBaseUserInfo(App.getChannel())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<BaseUserInfo>>(view) {
                    @Override
                    public void onSuccess(BaseData<BaseUserInfo> data) {
                        view.showUserInfo(data.data);
                    }
                });
    }

    public void uploadPicture(File file) {
        // Every photo is labelled image/jpeg, and the part goes under the single field name file.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        userApi.uploadHeadPic(body)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<DialysisUploadPicBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<DialysisUploadPicBean> data) {
                        // Uploading alone does not change the profile. The picture becomes the
                        // profile photo only when it is saved through submitData.
                        view.onHeadUploaded(data.data);
                    }
                });
    }

    /**
     * Saves profile fields (the new headUrl), then reloads the base info.
     */
    public void submitData(Map<String, Object> params) {
        userApi.modifyUserInfo(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // The reload is a second request made only after the save succeeds, so a
                        // failed save leaves the shown info unchanged.
                        getUserInfo();
                    }
                });
    }

    @Override
    public void init() {

    }
}
