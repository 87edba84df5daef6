/*
 * Manages doctor authorizations for an AuthorizeView through a single DoctorApi client, held as
 * authorizeApi and created in onViewAttached. loadAuthorizations shows the current list.
 * bindInvitedPatient sends an invitation code with a phone number and hands the full reply to
 * showPersonalInfo. cancelAuthorization removes one entry and notifies onConfirmSuccess.
 * Cancelling does not reload the list itself, so any refresh after it is left to the view.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.api.DoctorApi;
import com.zensatro.capdplus.contract.AuthorizeView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 授权医生
 */
public class InvitationPresenter extends BasePresenter<AuthorizeView> {

    private DoctorApi authorizeApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        authorizeApi = createApi(DoctorApi.class);
    }

    /**
     * Only the data field of the reply, the list itself, reaches showAuthorizeList.
     */
    public void loadAuthorizations() {
        authorizeApi.getAuthStatList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<AuthorizeInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<AuthorizeInfo>> data) {
                        view.showAuthorizeList(data.data);
                    }
                });
    }


    /**
     * Sends the code as invitedCode and the number as phoneNum through getHospitalInfo. The whole
     * BaseData, not just its data field, reaches the view.
     */
    public void bindInvitedPatient(String invitedCode, String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("invitedCode", invitedCode);
        params.put("phoneNum", phoneNumber);
        authorizeApi.getHospitalInfo(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<ConfirmPersonalInfoBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<ConfirmPersonalInfoBean> data) {
                        view.showPersonalInfo(data);
                    }
                });
    }

    /**
     * The entry's doctor code goes under the key huCode and its hospital code under hospCode. The
     * argument is dereferenced at once, so null throws before any request is sent.
     */
    public void cancelAuthorization(AuthorizeInfo delete) {
        Map<String, Object> params = new HashMap<>();
        params.put("huCode", delete.getDocCode());
        params.put("hospCode", delete.getHospCode());
        authorizeApi.removeAuth(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onConfirmSuccess();
                    }
                });
    }
}
