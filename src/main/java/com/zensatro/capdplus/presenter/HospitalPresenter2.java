/*
 * Loads hospital lists for a HospitalSelectView, choosing one of three HospitalApi queries by an
 * integer type. The client is created in onViewAttached. loadHospitals then filters by name and
 * sends the reply's data to the view method for the chosen list. init does nothing.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CatheterizationHospitalBean;
import com.zensatro.capdplus.model.entity.FollowUpHospitalBean;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.api.HospitalApi;
import com.zensatro.capdplus.contract.HospitalSelectView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

public class HospitalPresenter2 extends BasePresenter<HospitalSelectView> {

    /**
     * Null until onViewAttached, so loadHospitals must not run before attachment.
     */
    private HospitalApi hospitalApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        hospitalApi = createApi(HospitalApi.class);
    }

    /**
     * hospType picks the list. 0 gives catheterization hospitals and 1 gives the general list. Any
     * other value, such as 2 or -1, falls through to follow-up hospitals. hospName is passed
     * unchanged to whichever query runs.
     */
    public void loadHospitals(int hospType, String hospName) {
        if (hospType == 0) {
            // 置管医院列表
            hospitalApi.getCatheterizationHospitals(hospName)
                    .compose(new IoMainTransformer<>())
                    .compose(bindLifecycle())
                    .subscribe(new ResponseSubscriber<BaseData<List<CatheterizationHospitalBean>>>(view) {
                        @Override
                        public void onSuccess(BaseData<List<CatheterizationHospitalBean>> data) {
                            view.showCatheterizationHospitals(data.data);
                        }
                    });
        } else if (hospType == 1) {
            // Type 1: the general hospital list goes to showHospitals.
            hospitalApi.getHospitals(hospName)
                    .compose(new IoMainTransformer<>())
                    .compose(bindLifecycle())
                    .subscribe(new ResponseSubscriber<BaseData<List<HospitalBean>>>(view) {
                        @Override
                        public void onSuccess(BaseData<List<HospitalBean>> data) {
                            view.showHospitals(data.data);
                        }
                    });
        } else {
            // 随访医院
            hospitalApi.getFollowUpHospitals(hospName).compose(new IoMainTransformer<>())
                    .compose(bindLifecycle())
                    .subscribe(new ResponseSubscriber<BaseData<List<FollowUpHospitalBean>>>(view) {
                        @Override
                        public void onSuccess(BaseData<List<FollowUpHospitalBean>> data) {
                            view.showFollowUpHospitals(data.data);
                        }
                    });
        }
    }
}
