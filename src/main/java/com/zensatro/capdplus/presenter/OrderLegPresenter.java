/*
 * Loads order and transport records page by page for a paged list view. loadOrderLegs asks the
 * PagePresenter base whether a page may load, then builds the request from the base's current page
 * and page size plus the stored phone number. It hands the response to a PaginationSubscriber,
 * whose three hooks supply the list, the page condition and the view update. init starts with a
 * refreshing load.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.TransportApi;
import com.zensatro.capdplus.contract.OrderLegView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.OrderLegBean;
import com.zensatro.capdplus.model.entity.PageBean;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.utils.SharedPrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLegPresenter extends PagePresenter<OrderLegView> {

    private TransportApi orderLegApi;

    @Override
    protected void onViewAttached() {

        this.orderLegApi = createApi(TransportApi.class);
    }

    public void loadOrderLegs(final boolean refresh) {
        // canLoadPage decides from the refresh flag and the base class's paging state; a false
        // result drops the call with no view callback.
        if (!canLoadPage(refresh)) {
            return;
        }
        if (refresh) {
            // Only a refresh shows the loading view; later pages load without it.
            view.showLoading();
        }

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("currentPage", getCurrentPage());
        requestData.put("perPage", getPerPage());
        // toMobile is the phone number saved under the phonenum key, so that value must have been
        // stored earlier.
        requestData.put("toMobile", SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"));
        orderLegApi.getOrderAndTransInfo(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new PaginationSubscriber<BaseData<PageBean<OrderLegBean>>>(view, this, refresh) {
                    @Override
                    protected List getListResult(BaseData<PageBean<OrderLegBean>> orderLegBeanBaseData, boolean isFirstPage) {
                        // Records are returned from this hook only for the first page; later pages
                        // return null here, and their records reach the view only through
                        // onDataReceived.
                        if (isFirstPage) {
                            return orderLegBeanBaseData.data.getRecords();
                        }
                        return null;
                    }

                    @Override
                    protected Object getPageCondition(BaseData<PageBean<OrderLegBean>> orderLegBeanBaseData, boolean isFirstPage) {
                        // The server's page size is the condition handed to the base class for
                        // every page.
                        return orderLegBeanBaseData.data.getPageSize();
                    }

                    @Override
                    protected void onDataReceived(BaseData<PageBean<OrderLegBean>> orderLegBeanBaseData) {
                        // Every response, first page or not, reaches the view with the refresh
                        // flag, so the view can tell a reload from a later page.
                        view.showOrderLegs(refresh, orderLegBeanBaseData.data.getRecords());
                    }
                });
    }

    @Override
    public void init() {
        loadOrderLegs(true);

    }
}
