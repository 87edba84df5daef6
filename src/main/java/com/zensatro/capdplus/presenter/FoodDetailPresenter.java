/*
 * Fetches one food item by id and app id and shows it on a FoodDetailView. The success path and
 * the failure override both pass the response's data field to showFoodDetail, so the view gets the
 * same call either way. The API is created in onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.FoodApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.contract.FoodDetailView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

public class FoodDetailPresenter extends BasePresenter<FoodDetailView> {
    private FoodApi foodApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        foodApi = createApi(FoodApi.class);
    }

    public void loadFoodDetail(String foodId, String appid) {
        // Both arguments go to getFoodDetail positionally, not in a map.
        foodApi.getFoodDetail(foodId, appid)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<FoodBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<FoodBean> data) {
                        view.showFoodDetail(data.data);
                    }

                    @Override
                    public boolean handleFail(BaseData<FoodBean> data, int code, String error) {
                        view.showFoodDetail(data.data);
                        return true;
                    }
                });
    }

}
