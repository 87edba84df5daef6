/*
 * Sends three account-related requests through the LogoutApi proxy and reports to a ProgressView.
 * Two fetch declaration content with an empty request body and pass the response's data to
 * view.showError. saveProfile builds its body from the stored phone number and the
 * PatientDetailBean cached at login, calls the logout endpoint, and reports onDone on success. The
 * proxy is set in onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.LogoutApi;
import com.zensatro.capdplus.contract.ProgressView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class PatientInfoPresenter extends BasePresenter<ProgressView> {
    private LogoutApi patientInfoApi;

    @Override
    protected void onViewAttached() {
        this.patientInfoApi = createApi(LogoutApi.class);
    }

    /**
     * The request body is an empty map, and the response's data field goes to showError unchanged.
     */
    public void loadDialysisSummary() {
        patientInfoApi.getAfterSaleDeclaration(new HashMap<String, Object>())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.showError(baseData.data);
                    }
                });
    }

    /**
     * Same flow as loadDialysisSummary, but it calls the logout-declaration endpoint.
     */
    public void loadDialysisHistory() {
        Map<String, Object> itemEntity = new HashMap<String, Object>();
        patientInfoApi.getLogoutDeclaration(itemEntity)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.showError(baseData.data);
                    }
                });

    }

    @Override
    public void init() {

    }

    /**
     * Reads the cached PatientDetailBean once per field and sends sex, name and userId with the
     * stored phone number to the logout endpoint; the cached record must exist from a prior login.
     */
    public void saveProfile() {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("phone", SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"));
        requestData.put("sex", SharedPrefsHelper.getObject(PatientDetailBean.class).getUserSex());
        requestData.put("name", SharedPrefsHelper.getObject(PatientDetailBean.class).getUserName());
        requestData.put("userId", SharedPrefsHelper.getObject(PatientDetailBean.class).getUserId());
        patientInfoApi.logout(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.onDone();
                    }
                });
    }
}
