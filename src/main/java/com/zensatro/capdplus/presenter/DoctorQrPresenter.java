/*
 * Drives the doctor and hospital QR-code flows against two clients, DoctorApi and ScanApi, both
 * created in onViewAttached. A scanned doctor code is looked up with getDoctorInfo in two ways.
 * handleDoctorQrCode stores the returned doctor in shared preferences and then reloads the
 * authorization list. checkDoctorCode stores nothing and hands the reply and the code to the view
 * for a hospital confirmation step. Both lookups share the same error handling for codes that
 * cannot be recognised. bindDoctor and authorizeHospital send requests and pass the server's whole
 * reply to showReviewResult.
 */
package com.zensatro.capdplus.presenter;

import android.text.TextUtils;

import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.api.DoctorApi;
import com.zensatro.capdplus.api.ScanApi;
import com.zensatro.capdplus.contract.ScanView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生二维码
 */
public class DoctorQrPresenter extends BasePresenter<ScanView> {

    /**
     * Used for the doctor lookup, binding and the authorization list. Null until onViewAttached
     * runs.
     */
    private DoctorApi doctorApi;
    /**
     * Used only by authorizeHospital. Null until onViewAttached runs.
     */
    private ScanApi scanApi;

    @Override
    protected void onViewAttached() {
        doctorApi = createApi(DoctorApi.class);
        scanApi = createApi(ScanApi.class);
    }

    /**
     * Forwards the caller's map to sendAuth unchanged, so the caller decides which keys are sent.
     * The whole BaseData, not just its data field, goes to the view.
     */
    public void bindDoctor(Map<String, Object> params) {
        doctorApi.sendAuth(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.showReviewResult(data);
                    }
                });
    }

    /**
     * Fetches the current authorization list and shows it. handleDoctorQrCode also calls this
     * after a successful lookup, so a successful scan is followed by a fresh list.
     */
    public void loadAuthorizations() {
        doctorApi.getAuthStatList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<AuthorizeInfo>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<AuthorizeInfo>> data) {
                        view.showAuthorizeList(data.data);
                    }
                });
    }

    @Override
    public void init() {
    }

    /**
     * Looks up the doctor behind a scanned code. On success the doctor info is saved synchronously
     * before the list reload request is sent.
     */
    public void handleDoctorQrCode(final String docCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("docCode", docCode);
        doctorApi.getDoctorInfo(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<DoctorInfo>>(view) {
                    @Override
                    public boolean onError(BaseData<DoctorInfo> data, int todo, String message) {
                        if (data == null) {
                            ToastUtil.show("该二维码无法识别！");
                        }
                        if (todo == 0) {
                            if (!TextUtils.isEmpty(message)) {
                                view.showScanError(message);
                                return true;
                            } else {
                                ToastUtil.show("该二维码无法识别！");
                                return true;
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onSuccess(BaseData<DoctorInfo> data) {
                        // Saved before loadAuthorizations is called, so the stored doctor is
                        // already in place when the list request starts.
                        SharedPrefsHelper.saveDoctorInfo(data.data);
                        // 获取授权记录
                        loadAuthorizations();
                    }
                });
    }

    /**
     * Same lookup and error handling as handleDoctorQrCode, but nothing is saved. On success the
     * full reply and the original code go to navigateToHospitalConfirm. docCode is final so the
     * anonymous subscriber can read it.
     */
    public void checkDoctorCode(final String docCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("docCode", docCode);
        doctorApi.getDoctorInfo(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<DoctorInfo>>(view) {
                    // Copy of the handler in handleDoctorQrCode. A change to unreadable-code
                    // handling has to be made in both places.
                    @Override
                    public boolean onError(BaseData<DoctorInfo> data, int todo, String message) {
                        if (data == null) {
                            ToastUtil.show("该二维码无法识别！");
                        }
                        if (todo == 0) {
                            if (!TextUtils.isEmpty(message)) {
                                view.showScanError(message);
                                return true;
                            } else {
                                ToastUtil.show("该二维码无法识别！");
                                return true;
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onSuccess(BaseData<DoctorInfo> data) {
                        view.navigateToHospitalConfirm(data, docCode);
                    }
                });
    }

    /**
     * Associates the patient with the scanned hospital. The server's message (already associated
     * with this or another hospital) goes to the view whether or not it reports success.
     */
    public void authorizeHospital(String hospitalCode) {
        Map<String, Object> params = new HashMap<>();
        // The hospital code is sent under the key hospCode.
        params.put("hospCode", hospitalCode);
        scanApi.saveScan(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.showReviewResult(data);
                    }

                    @Override
                    public boolean operationError(BaseData data, int code, String error) {
                        view.showReviewResult(data);
                        return true;
                    }
                });
    }
}
