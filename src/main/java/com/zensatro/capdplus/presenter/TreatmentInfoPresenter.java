/*
 * Fetches treatment details for the stored patient and caches them in shared preferences. It reads
 * the user id from a PatientDetailBean saved in SharedPrefsHelper and requests that user's
 * treatment info. A non-null result is saved back through SharedPrefsHelper. The view is never
 * called, so the only result is the cached object.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.TreatmentApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.model.entity.TreatmentInfoBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;

public class TreatmentInfoPresenter extends BasePresenter<BaseView> {

    /**
     * Created in onViewAttached; loadTreatmentInfo depends on it.
     */
    private TreatmentApi treatmentService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        treatmentService = createApi(TreatmentApi.class);
    }

    public void loadTreatmentInfo() {
        // The user id comes from the PatientDetailBean currently held by SharedPrefsHelper, so
        // that object has to have been saved before this call.
        treatmentService.getTreatmentDetail(SharedPrefsHelper.getObject(PatientDetailBean.class).getUserId())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<TreatmentInfoBean>>() {
                    @Override
                    public void onSuccess(BaseData<TreatmentInfoBean> treatmentInfoBeanBaseData) {
                        // A null data field leaves any previously saved TreatmentInfoBean in
                        // place.
                        if (treatmentInfoBeanBaseData.data != null) {
                            SharedPrefsHelper.saveObject(treatmentInfoBeanBaseData.data);
                        }
                    }
                });
    }
}
