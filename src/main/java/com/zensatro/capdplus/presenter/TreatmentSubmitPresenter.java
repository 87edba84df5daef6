/*
 * Submits treatment info to the server and shows a fixed toast message when the request succeeds.
 * The presenter is typed with the plain BaseView and never calls the view.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.TreatmentApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.TreatmentInfoBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.ToastUtil;

public class TreatmentSubmitPresenter extends BasePresenter<BaseView> {

    /**
     * Assigned in onViewAttached; submitTreatmentInfo uses it.
     */
    private TreatmentApi treatmentService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        treatmentService = createApi(TreatmentApi.class);
    }

    public void submitTreatmentInfo(TreatmentInfoBean bean) {
        // The caller's bean is sent as is, with no changes made here.
        treatmentService.saveTreatment(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void onSuccess(BaseData baseData) {
                        // The toast text is a constant, so it is the same on every success.
                        ToastUtil.showToast("提交成功");
                    }
                });
    }
}
