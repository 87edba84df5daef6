/*
 * Completes a patient's registration details and then refreshes the cached patient record.
 * registerUser posts the caller's map through registerApi. When that succeeds, loadPatientDetail
 * fetches the detail through patientApi, using the cached user id and stored phone number, writes
 * the result back to SharedPrefsHelper and tells the view to finish. Both APIs are created in
 * onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.PerfectInfoApi;
import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.contract.PatientDetailView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;

import java.util.Map;

public class PatientDetailPresenter extends BasePresenter<PatientDetailView> {
    /**
     * Typed PerfectInfoApi; used only for savePerfectInfo.
     */
    private PerfectInfoApi registerApi;
    /**
     * Typed RegisterApi; used only for getRegisterDetail.
     */
    private RegisterApi patientApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        registerApi = createApi(PerfectInfoApi.class);
        patientApi = createApi(RegisterApi.class);
    }

    public void loadPatientDetail() {
        // Needs a PatientDetailBean already in SharedPrefsHelper, since its userId is read before
        // the request is built; the phone number comes from the phonenum preference.
        patientApi.getRegisterDetail(SharedPrefsHelper.getObject(PatientDetailBean.class).getUserId(), SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"))
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<PatientDetailBean>>() {
                    @Override
                    public void onSuccess(BaseData<PatientDetailBean> data) {
                        // The fresh detail replaces the cached PatientDetailBean before the view
                        // is told to finish, so the next screen reads updated data.
                        SharedPrefsHelper.putObject(data.data);
                        view.finishRegistration();
                    }
                });
    }

    public void registerUser(Map<String, Object> map) {
        // After savePerfectInfo succeeds, the detail is reloaded and cached. finishRegistration fires
        // only once that second call also succeeds.
        registerApi.savePerfectInfo(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                        loadPatientDetail();
                    }
                });
    }

}
