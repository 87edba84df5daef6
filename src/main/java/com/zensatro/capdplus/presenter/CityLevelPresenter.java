/*
 * Requests city-level entries for a parent code and sends the returned list to the city selection
 * view. The first request is made from init.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.CityLevelApi;
import com.zensatro.capdplus.contract.CitySelectView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CityLevelBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

public class CityLevelPresenter extends BasePresenter<CitySelectView> {

    /**
     * Assigned in onViewAttached; init calls searchCity, which reads this field, so that hook must
     * run first.
     */
    private CityLevelApi cityService;

    @Override
    public void init() {
        // The first request uses an empty parent code.
        searchCity("");
    }

    @Override
    protected void onViewAttached() {
        cityService = createApi(CityLevelApi.class);
    }

    /**
     * The parent code is forwarded unchanged. Each call issues its own request, and each success
     * replaces what the view is given.
     */
    public void searchCity(String parentCode) {
        cityService.getCityLevelList(parentCode)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<CityLevelBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<CityLevelBean>> listBaseData) {
                        view.showCities(listBaseData.data);
                    }
                });
    }
}
