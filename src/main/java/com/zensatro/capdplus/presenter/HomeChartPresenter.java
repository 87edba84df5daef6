/*
 * Loads home-screen chart data over a date range through PdDataListApi: water, weight, blood
 * pressure, flow and urine. Every load shows loading and builds a map with startDate and endDate.
 * It requests off the main thread bound to the lifecycle, then on success hides loading and passes
 * the list to the matching view method. The loads share only the service field and the view's
 * loading indicator.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.PdDataListApi;
import com.zensatro.capdplus.contract.ChartView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.FlowDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each load method is independent and may run alongside the others; each success hides the same
 * loading indicator.
 */
public class HomeChartPresenter extends BasePresenter<ChartView> {

    /**
     * Assigned after the parent's attach logic in onViewAttached; all loads depend on it.
     */
    private PdDataListApi homeChartService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        homeChartService = createApi(PdDataListApi.class);
    }

    /**
     * The two date strings are passed through unchanged, with no validation or ordering check.
     */
    public void loadWaterChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The endpoint receives the dates under the keys startDate and endDate.
        homeChartService.getWaterList(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<WaterListBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<WaterListBean>> listBaseData) {
                        // Loading is hidden only on success; failure handling is left to
                        // ResponseSubscriber.
                        view.hideLoading();
                        view.showWaterData(listBaseData.data);
                    }
                });
    }

    /**
     * Same flow as loadWaterChart, for weight data.
     */
    public void loadWeightChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The response holds WeightBean items.
        homeChartService.getWeightList(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<WeightBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<WeightBean>> listBaseData) {
                        view.hideLoading();
                        view.showWeightData(listBaseData.data);
                    }
                });
    }

    /**
     * Same flow for blood pressure readings.
     */
    public void loadBloodPressureChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The response holds BloodPressureItemBean items, which go to showBloodPressureData.
        homeChartService.getBloodList(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<BloodPressureItemBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<BloodPressureItemBean>> listBaseData) {
                        view.hideLoading();
                        view.showBloodPressureData(listBaseData.data);
                    }
                });
    }

    /**
     * Same flow for flow data.
     */
    public void loadFlowChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Uses getFlowDataChart, whose items are FlowDataChartBean rather than the
        // DialysisDataChartBean returned by the V2 endpoint.
        homeChartService.getFlowDataChart(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<FlowDataChartBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<FlowDataChartBean>> listBaseData) {
                        view.hideLoading();
                        view.showFlowData(listBaseData.data);
                    }
                });
    }

    /**
     * Same flow for urine records.
     */
    public void loadUrineChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The data list is passed to showUrineData once loading is hidden.
        homeChartService.getUrineList(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<UrineBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<UrineBean>> listBaseData) {
                        view.hideLoading();
                        view.showUrineData(listBaseData.data);
                    }
                });
    }
}
