package com.zensatro.capdplus.presenter;

import android.text.TextUtils;

import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.api.DoctorApi;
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
     * Null until onViewAttached. All four request methods use it.
     */
    private DoctorApi doctorApi;

    @Override
    protected void onViewAttached() {
        doctorApi = createApi(DoctorApi.class);
    }

    /**
     * The params map is sent as given, and the whole response, not only data.data, goes to the
     * view.
     */
    public void bindDoctor(Map<String, Object> params) {
        doctorApi.sendAuth(params)
                .h(new IoMainTransformer<>())
                .h(bindLifecycle())
                .b(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.showBindResult(data);
                    }
                });
    }

    public void loadAuthorizations() {
        doctorApi.getAuthStatList()
                .h(new IoMainTransformer<>())
                .h(bindLifecycle())
                .b(new ResponseSubscriber<BaseData<List<AuthorizeInfo>>>(view) {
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
     * Looks up the scanned docCode, stores the returned doctor, then requests the authorization
     * list. checkDoctorCode does the same lookup but stores nothing.
     */
    public void handleDoctorQrCode(final String docCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("docCode", docCode);
        doctorApi.getDoctorInfo(params)
                .h(new IoMainTransformer<>())
                .h(bindLifecycle())
                .b(new ResponseSubscriber<BaseData<DoctorInfo>>(view) {
                    @Override
                    public boolean onError(BaseData<DoctorInfo> data, int todo, String message) {
                        if (data == null) {
                            ToastUtil.show("该二维码无法识别！");
                        }
                        if (todo == 0) {
                            if (!TextUtils.isEmpty(message)) {
                                view.showError(message);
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
                        // The doctor info is saved before the authorization request starts.
                        SharedPrefsHelper.saveDoctorInfo(data.data);
                        // 获取授权记录
                        loadAuthorizations();
                    }
                });
    }

    /**
     * Uses the same lookup and error handling as handleDoctorQrCode. On success the view receives
     * the full response plus the docCode that was scanned.
     */
    public void checkDoctorCode(final String docCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("docCode", docCode);
        doctorApi.getDoctorInfo(params)
                .h(new IoMainTransformer<>())
                .h(bindLifecycle())
                .b(new ResponseSubscriber<BaseData<DoctorInfo>>(view) {
                    @Override
                    public boolean onError(BaseData<DoctorInfo> data, int todo, String message) {
                        if (data == null) {
                            ToastUtil.show("该二维码无法识别！");
                        }
                        if (todo == 0) {
                            if (!TextUtils.isEmpty(message)) {
                                view.showError(message);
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
                        view.showDoctorInfo(data, docCode);
                    }
                });
    }
}
