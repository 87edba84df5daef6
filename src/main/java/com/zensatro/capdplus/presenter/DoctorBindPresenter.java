/*
 * Drives the doctor-binding screen through four requests on DoctorApi: submitting auth data,
 * confirming personal info, checking an invitation code against a phone number, and looking up a
 * doctor by code. Each request runs through IoMainTransformer and bindLifecycle and forwards the
 * parsed BaseData to a matching DoctorBindView callback. The proxy is built in onViewAttached, so
 * every call needs an attached view first.
 */
package com.zensatro.capdplus.presenter;

import android.text.TextUtils;

import com.zensatro.capdplus.api.DoctorApi;
import com.zensatro.capdplus.contract.DoctorBindView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DoctorBindPresenter extends BasePresenter<DoctorBindView> {
    private DoctorApi doctorApi;

    @Override
    protected void onViewAttached() {
        this.doctorApi = createApi(DoctorApi.class);
    }

    @Override
    public void init() {

    }

    /**
     * The caller's map is sent as given, with no keys added or checked here. On success the raw
     * BaseData goes to onRequestSuccess, the same callback confirmPersonalInfo uses, so the
     * callback alone does not tell the view which request finished.
     */
    public void submitInfo(Map<String, Object> requestData) {
        doctorApi.sendAuth(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData confirmPersonalInfoBeanBaseData) {
                        view.onRequestSuccess(confirmPersonalInfoBeanBaseData);
                    }
                });
    }

    /**
     * Overwrites the passed bean's app id with a fixed constant before sending, so any app id the
     * caller set is replaced and the caller's object is changed.
     */
    public void confirmPersonalInfo(ConfirmPersonalInfoBean bean) {
        bean.setAppId("YOUR_WECHAT_APP_ID");
        doctorApi.confirmPersonalInfo(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.onRequestSuccess(baseData);
                    }
                });
    }

    /**
     * The server is asked with both the invitation code and the phone number; the result arrives
     * at onPersonalInfoConfirmed as a ConfirmPersonalInfoBean.
     */
    public void checkInvitation(final String invitedCode, String phoneNum) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("invitedCode", invitedCode);
        requestData.put("phoneNum", phoneNum);
        doctorApi.getHospitalInfo(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<ConfirmPersonalInfoBean>>(view) {
                    @Override
                    public void success(BaseData<ConfirmPersonalInfoBean> confirmPersonalInfoBean) {
                        view.onPersonalInfoConfirmed(confirmPersonalInfoBean);
                    }
                });
    }

    /**
     * doctorCode is final because the success callback passes it back to the view with the
     * response, so the view knows which code produced the result.
     */
    public void loadDoctorByCode(final String doctorCode) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("docCode", doctorCode);
        doctorApi.getDoctorInfo(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<DoctorInfo>>(view) {
                    // A null response shows the QR-code error toast. With errCode 0, a non-empty
                    // errMsg is shown as the error, and an empty one shows the same toast.
                    // Every path returns true.
                    @Override
                    public boolean operationError(BaseData<DoctorInfo> objectBaseData, int errCode, String errMsg) {
                        if (objectBaseData == null) {
                            ToastUtil.show("二维码有误！");
                        }
                        // Nonzero codes never reach the view: only the null check above can show
                        // anything, so a non-null response with errCode 5 shows nothing at all.
                        if (errCode == 0) {
                            if (!TextUtils.isEmpty(errMsg)) {
                                view.showError(errMsg);
                            } else {
                                ToastUtil.show("二维码有误！");
                            }

                            return true;
                        }
                        return true;
                    }

                    @Override
                    public void success(BaseData<DoctorInfo> doctorInfoBaseData) {
                        view.onDoctorInfoLoaded(doctorInfoBaseData, doctorCode);
                    }
                });
    }
}
