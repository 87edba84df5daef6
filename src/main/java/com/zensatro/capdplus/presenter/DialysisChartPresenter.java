/*
 * Loads five kinds of chart data over a date range through DataV2Api: water, weight, blood
 * pressure, flow and urine. Every load follows the same steps. It shows loading, puts the two date
 * strings into a map under startDate and endDate, and runs the request off the main thread bound
 * to the lifecycle. On success it hides loading and hands the list to the matching view method.
 * The loads share only the service field and the view's loading indicator.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.DataV2Api;
import com.zensatro.capdplus.contract.DialysisChartView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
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
 * Each public load method is independent; several can run at once, and each one's success hides
 * the shared loading indicator.
 */
public class DialysisChartPresenter extends BasePresenter<DialysisChartView> {

    /**
     * Only assigned in onViewAttached, so every load depends on that hook having run.
     */
    private DataV2Api dialysisChartService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        // Runs the parent's attach logic before creating the API.
        super.onViewAttached();
        dialysisChartService = createApi(DataV2Api.class);
    }

    /**
     * The start and end dates are passed as given; no format check or ordering check is done here.
     */
    public void loadWaterChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Map keys startDate and endDate are the parameter names the V2 endpoints receive.
        dialysisChartService.getWaterListV2(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<WaterListBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<WaterListBean>> listBaseData) {
                        // hideLoading is called only in the success callback; failures are left to
                        // ResponseSubscriber.
                        view.hideLoading();
                        view.showWaterList(listBaseData.data);
                    }
                });
    }

    /**
     * Same flow as loadWaterChart, but for weight data.
     */
    public void loadWeightChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Returns WeightBean items.
        dialysisChartService.getWeightListV2(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<WeightBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<WeightBean>> listBaseData) {
                        view.hideLoading();
                        view.showWeightList(listBaseData.data);
                    }
                });
    }

    /**
     * Same date-range flow for blood pressure readings.
     */
    public void loadBloodPressureChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The response list holds BloodPressureItemBean entries, which go to
        // showBloodPressureList.
        dialysisChartService.getBloodListV2(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<BloodPressureItemBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<BloodPressureItemBean>> listBaseData) {
                        view.hideLoading();
                        view.showBloodPressureList(listBaseData.data);
                    }
                });
    }

    /**
     * Same flow for dialysis flow data.
     */
    public void loadDialysisChart(String startDate, String endDate) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Calls getFlowDataV2, so this list uses DialysisDataChartBean rather than the
        // FlowDataChartBean used by HomeChartPresenter.
        dialysisChartService.getFlowDataV2(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<DialysisDataChartBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<DialysisDataChartBean>> listBaseData) {
                        view.hideLoading();
                        view.showDialysisChart(listBaseData.data);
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
        // The data list goes to showUrineList after loading is hidden.
        dialysisChartService.getUrineListV2(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<UrineBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<UrineBean>> listBaseData) {
                        view.hideLoading();
                        view.showUrineList(listBaseData.data);
                    }
                });
    }
}
