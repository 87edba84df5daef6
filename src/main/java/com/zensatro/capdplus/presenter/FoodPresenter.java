/*
 * Loads food reference data and search results through a FoodApi client and shows them on a
 * FoodListView. onViewAttached creates the client. init then starts two independent requests,
 * labels and categories, and each reply goes to its own view method. loadFoods runs a filtered
 * page query and passes only the page's records to the view.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.FoodCategoryBean;
import com.zensatro.capdplus.model.entity.FoodLabelBean;
import com.zensatro.capdplus.model.entity.PageBean;
import com.zensatro.capdplus.api.FoodApi;
import com.zensatro.capdplus.contract.FoodListView;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

public class FoodPresenter extends BasePresenter<FoodListView> {

    /**
     * Null until onViewAttached. init and loadFoods both dereference it, so they must run after
     * attachment.
     */
    private FoodApi foodApi;

    private void loadFoodCategories() {
        foodApi.getFoodCategories()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<FoodCategoryBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<FoodCategoryBean>> data) {
                        view.showCategories(data.data);
                    }
                });
    }

    private void loadFoodLabels() {
        foodApi.getFoodLabels()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<FoodLabelBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<FoodLabelBean>> data) {
                        view.showLabels(data.data);
                    }
                });
    }

    @Override
    public void init() {
        // Labels are requested before categories. Neither reply depends on the other, since each
        // updates a separate view method.
        loadFoodLabels();
        loadFoodCategories();
    }

    @Override
    protected void onViewAttached() {
        foodApi = createApi(FoodApi.class);
    }

    /**
     * Category and label ids pass straight through. heatNutrientIdList is varargs, so it is an
     * empty array when no nutrient ids are given. The two leading arguments are fixed at 1, so
     * every call sends the same values for them whatever the filters.
     */
    public void loadFoods(String categoryId, String labelId, String... heatNutrientIdList) {
        foodApi.getFoodPage(1, 1, categoryId, labelId, heatNutrientIdList)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<PageBean<FoodBean>>>() {
                    @Override
                    public void onSuccess(BaseData<PageBean<FoodBean>> data) {
                        // Only getRecords() of the page reaches the view. A reply whose data field
                        // is null would throw here.
                        view.showSearchResult(data.data.getRecords());
                    }
                });
    }
}
