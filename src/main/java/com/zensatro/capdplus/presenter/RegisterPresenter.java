/*
 * Registers a patient in two chained requests. registerPatient sends the form map. When the
 * response holds a non-empty id, it stores any access token and calls fetchPatientDetail with that
 * id. fetchPatientDetail caches the user code, a registration state of 2 and the full detail bean,
 * then reports success. An empty id, a network error or a server failure each end in
 * onRegisterFailed.
 */
package com.zensatro.capdplus.presenter;

import android.text.TextUtils;

import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.model.entity.RegisterBean;
import com.zensatro.capdplus.contract.RegisterView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private RegisterApi patientApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        patientApi = createApi(RegisterApi.class);
    }

    public void fetchPatientDetail(String id) {
        // The phone number comes from the phonenum preference, not from the registration response.
        patientApi.getRegisterDetail(id, SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"))
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<PatientDetailBean>>() {
                    @Override
                    public void onSuccess(BaseData<PatientDetailBean> data) {
                        SharedPrefsHelper.putString("com.zensatro.capdplus.userCode", data.data.getUserCode());
                        // The registration state is set to the fixed value 2 before the view is
                        // told about success.
                        SharedPrefsHelper.putInt("com.zensatro.capdplus.isRegist", 2);
                        SharedPrefsHelper.putObject(data.data);
                        view.onRegisterSuccess();
                    }
                });
    }

    public void registerPatient(Map<String, Object> map) {
        patientApi.register(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<RegisterBean>>() {
                    @Override
                    public void onSuccess(BaseData<RegisterBean> data) {
                        // The id decides the outcome: a non-empty id continues to the detail
                        // fetch, while null or "" counts as a failed registration even on a
                        // successful response.
                        if (!TextUtils.isEmpty(data.data.getId())) {
                            // The token is optional; when it is null the stored token is left
                            // untouched and the detail fetch still runs.
                            if (data.data.getAccessToken() != null) {
                                SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", data.data.getAccessToken());
                            }
                            fetchPatientDetail(data.data.getId());
                        } else {
                            ToastUtil.show("注册失败");
                            view.onRegisterFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's own error handling
                        // happens before the view is told.
                        super.onError(e);
                        view.onRegisterFailed();
                    }

                    @Override
                    public boolean handleFail(BaseData<RegisterBean> data, int code, String error) {
                        ToastUtil.show(error);
                        view.onRegisterFailed();
                        return false;
                    }
                });
    }

}
