/*
 * Loads the dialysis plan list and saves plan time changes through DialysisPlanApi. Neither action
 * runs until it is called.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.DialysisPlanApi;
import com.zensatro.capdplus.contract.DialysisPlanView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisPlanBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;
import java.util.Map;

public class DialysisPlanPresenter extends BasePresenter<DialysisPlanView> {

    /**
     * Created in onViewAttached; both methods depend on it.
     */
    private DialysisPlanApi dialysisPlanService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        dialysisPlanService = createApi(DialysisPlanApi.class);
    }

    public void loadDialysisPlans() {
        dialysisPlanService.getDialysisPlanList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<DialysisPlanBean>>>(view) {
                    @Override
                    public boolean onOperationFailed(BaseData<List<DialysisPlanBean>> listBaseData, int code, String message) {
                        // On an operation failure the response's data is still passed to
                        // showDialysisPlans, the same as on success. Returning true marks the
                        // failure as handled here.
                        view.showDialysisPlans(listBaseData.data);
                        return true;
                    }

                    @Override
                    public void onSuccess(BaseData<List<DialysisPlanBean>> listBaseData) {
                        view.showDialysisPlans(listBaseData.data);
                    }
                });
    }

    /**
     * The params map is forwarded to updatePlanTime unchanged.
     */
    public void saveDialysisPlan(Map<String, Object> params) {
        dialysisPlanService.updatePlanTime(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData baseData) {
                        // The view is told only that the submit succeeded; no response data is
                        // passed on.
                        view.onSubmitSuccess();
                    }
                });
    }
}
