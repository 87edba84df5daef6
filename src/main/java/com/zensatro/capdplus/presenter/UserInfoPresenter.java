/*
 * Loads the current patient's profile and keeps two cached forms of it in SharedPrefsHelper: the
 * PatientDetailBean from the server and a ModifyUserBean built from it for editing. updateUserInfo
 * sends an edited ModifyUserBean and, on success, notifies the view and calls loadUserInfo again,
 * so both caches and the shown form are refreshed. The API is created in onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ModifyUserBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.contract.PersonInfoView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;

public class UserInfoPresenter extends BasePresenter<PersonInfoView> {
    private RegisterApi userApi;

    @Override
    protected void onViewAttached() {
        userApi = createApi(RegisterApi.class);
    }

    @Override
    public void init() {

    }

    public void loadUserInfo() {
        // The lookup uses the userId of the already-cached PatientDetailBean and the stored
        // phonenum, so a detail bean must be cached before this runs.
        userApi.getRegisterDetail(SharedPrefsHelper.getObject(PatientDetailBean.class).getUserId(), SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"))
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<PatientDetailBean>>() {
                    @Override
                    public void onSuccess(BaseData<PatientDetailBean> data) {
                        PatientDetailBean patientDetailBean = data.data;
                        // The raw detail is cached first; the ModifyUserBean below is built from
                        // this same object.
                        SharedPrefsHelper.putObject(patientDetailBean);
                        // Twelve fields are copied. Three change names on the way: userName to
                        // name, userSex to sex and phoneNum to phone.
                        ModifyUserBean modifyUserBean = new ModifyUserBean();
                        modifyUserBean.setAddress(patientDetailBean.getAddress());
                        modifyUserBean.setBirthday(patientDetailBean.getBirthday());
                        modifyUserBean.setAddressArea(patientDetailBean.getAddressArea());
                        modifyUserBean.setBuyingMedicine(patientDetailBean.getBuyingMedicine());
                        modifyUserBean.setBuyingMedicineName(patientDetailBean.getBuyingMedicineName());
                        modifyUserBean.setFollowUpHospital(patientDetailBean.getFollowUpHospital());
                        modifyUserBean.setInDate(patientDetailBean.getInDate());
                        modifyUserBean.setName(patientDetailBean.getUserName());
                        modifyUserBean.setSex(patientDetailBean.getUserSex());
                        modifyUserBean.setPhone(patientDetailBean.getPhoneNum());
                        modifyUserBean.setProvince(patientDetailBean.getProvince());
                        modifyUserBean.setRegisterSource(patientDetailBean.getRegisterSource());
                        // A second object cache, separate from the PatientDetailBean one, holds
                        // the editable form.
                        SharedPrefsHelper.putObject(modifyUserBean);
                        view.showUserInfo(modifyUserBean);

                    }
                });
    }

    public void updateUserInfo(ModifyUserBean entity) {
        // Overwrites any app id on the caller's bean with a fixed value before sending.
        entity.setAppId("YOUR_WECHAT_APP_ID");
        userApi.modifyUser(entity)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // onSubmitSuccess fires before the reload finishes, so the view is told of
                        // success while the cached data still holds the pre-reload values.
                        view.onSubmitSuccess();
                        loadUserInfo();
                    }
                });
    }


}
