/*
 * Loads food records page by page for a FoodListView, using the paging state kept in
 * PagePresenter. Each loadFoods call first checks doPagination(refresh) and stops if it returns
 * false. It then requests page getPageNo() of size getPageSize() with the category, keyword and
 * label filters. PaginationSubscriber receives the response, and onDataLoaded hands the records
 * and the refresh flag to the view.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.FoodApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.PageBean;
import com.zensatro.capdplus.contract.FoodListView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class FoodListPresenter extends PagePresenter<FoodListView> {
    private FoodApi foodApi;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        foodApi = createApi(FoodApi.class);
    }

    public void loadFoods(final boolean refresh, String category, String keyName, String[] labelNames) {
        // doPagination(refresh) gates the request, and a false result means no request is sent and
        // nothing is shown.
        if (!doPagination(refresh)) {
            return;
        }
        // Only a refresh shows the loading indicator, so loading further pages is silent.
        if (refresh) view.showLoading();
        foodApi.getFoodPage(getPageNo(), getPageSize(), category, keyName, labelNames)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new PaginationSubscriber<BaseData<PageBean<FoodBean>>>(view, this, refresh) {
                    @Override
                    protected Object getPageInfo(BaseData<PageBean<FoodBean>> data, boolean refresh) {
                        // The page info given back to the pagination logic is the server-reported
                        // page size, not a page number or total.
                        return data.data.getPageSize();
                    }

                    @Override
                    protected List getListResult(BaseData<PageBean<FoodBean>> data, boolean refresh) {
                        // Records are returned as the list result only on refresh; further pages
                        // return null here and reach the view through onDataLoaded instead.
                        if (refresh) return data.data.getRecords();
                        return null;
                    }

                    @Override
                    protected void onDataLoaded(BaseData<PageBean<FoodBean>> data) {
                        view.showFoods(refresh, data.data.getRecords());
                    }
                });
    }
}
