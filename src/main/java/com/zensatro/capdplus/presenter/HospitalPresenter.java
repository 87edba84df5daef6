/*
 * Asks TreatmentApi for medicine-selling hospitals either by province and city or by coordinates,
 * and shows the list in HospitalView. The API is created when the view attaches, and each search
 * is bound to the view's lifecycle.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.TreatmentApi;
import com.zensatro.capdplus.contract.HospitalView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

/**
 * Presenter for the hospitals that sell PD medicine, near a point or in a city.
 */
public class HospitalPresenter extends BasePresenter<HospitalView> {
    private TreatmentApi treatmentApi;

    @Override
    protected void onViewAttached() {
        treatmentApi = createApi(TreatmentApi.class);
    }

    /**
     * isPointSelect "1" searches near the coordinates, "0" within the city.
     */
    public void searchHospitals(String province, String city, String latitude, String longitude, String isPointSelect) {
        // The argument order differs from this method's own: isPointSelect comes before latitude
        // and longitude.
        treatmentApi.getHospitalsByLocation(province, city, isPointSelect, latitude, longitude)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<HospitalBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<HospitalBean>> data) {
                        // The list is passed as is, without a null or empty check.
                        view.showHospitals(data.data);
                    }
                });
    }

    /**
     * Empty, so searches start only from the view.
     */
    @Override
    public void init() {

    }
}
