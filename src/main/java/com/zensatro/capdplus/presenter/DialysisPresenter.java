/*
 * Feeds a DialysisView from three independent requests: the daily values for one date, a chart of
 * flow data covering the current month, and the server's day-remark settings map. Both API objects
 * are created in onViewAttached, so every request method must be called after attach. Each call
 * passes its response straight to one view method without changing it. Only loadChartData shows
 * and hides the loading indicator.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.DataV2Api;
import com.zensatro.capdplus.api.TodayDataApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.contract.DialysisView;
import com.zensatro.capdplus.callback.DateUtil;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses two APIs. dialysisApi serves the monthly dialysis chart. dataApi serves daily values and day
 * remarks.
 */
public class DialysisPresenter extends BasePresenter<DialysisView> {
    private DataV2Api dialysisApi;
    private TodayDataApi dataApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        // Unlike some sibling presenters, this override does not call super.onViewAttached().
        dialysisApi = createApi(DataV2Api.class);
        dataApi = createApi(TodayDataApi.class);
    }


    /**
     * The date string is sent unchanged as pdDate; no format check is done here.
     */
    public void loadDailyData(String date) {

        Map<String, Object> map = new HashMap<>();
        map.put("pdDate", date);

        dataApi.getCurrentData(map)

                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<TodayBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<TodayBean> data) {
                        view.showDailyData(data.data);
                    }
                });
    }

    public void loadChartData() {
        view.showLoading();
        // The first two "-"-separated parts of today's string become the integers passed to
        // DateUtil. A string with no "-" throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        String today = DateUtil.formatDate(new Date());
        // Query the whole current month
        Map<String, Object> params = new HashMap<>();
        // today.split("-") runs four times on the same string across these two lines; part 0 and
        // part 1 feed both DateUtil calls, so start and end always fall in the same month.
        params.put("startDate", DateUtil.getFirstDayOfMonth(Integer.valueOf(today.split("-")[0]), Integer.valueOf(today.split("-")[1])));
        params.put("endDate", DateUtil.getLastDayOfMonth(Integer.valueOf(today.split("-")[0]), Integer.valueOf(today.split("-")[1])));

        dialysisApi.getFlowDataV2(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<DialysisDataChartBean>>>(view) {

                    // Only delegates to super, so enabling behaves exactly as in
                    // ResponseSubscriber.
                    @Override
                    public boolean isEnabled() {
                        return super.isEnabled();
                    }

                    @Override
                    public void onSuccess(BaseData<List<DialysisDataChartBean>> data) {
                        // hideLoading is reached only on success; other outcomes are left to
                        // ResponseSubscriber.
                        view.hideLoading();
                        view.showChartData(data.data);
                    }

                });
    }

    /**
     * Despite the name, this fetches getDayRemarks and hands the resulting String-to-String map to
     * showSettings.
     */
    public void loadSettings() {
        dataApi.getDayRemarks()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<Map<String, String>>>(view) {

                    @Override
                    public void onSuccess(BaseData<Map<String, String>> data) {
                        view.showSettings(data.data);
                    }
                });
    }

}
