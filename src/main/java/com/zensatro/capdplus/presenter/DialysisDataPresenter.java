/*
 * Reads and writes dialysis records through DialysisDataApi. It covers sending a record to the
 * delete endpoint, loading a short chart window ending at a given date, loading the records for
 * one date, fetching the last volume, and submitting a record. Two of the methods change the
 * caller's bean before sending it. Only some methods show the loading indicator.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.DialysisDataApi;
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.contract.DialysisDataView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.DialysisDataBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.LastVolumeBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialysisDataPresenter extends BasePresenter<DialysisDataView> {

    /**
     * Set in onViewAttached after the parent's attach logic; every method here uses it.
     */
    private DialysisDataApi dialysisDataService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        dialysisDataService = createApi(DialysisDataApi.class);
    }

    public void updateDialysisData(DialysisDataBean dialysisDataBean) {
        // A udId of -1 means there is nothing to send; the method returns before showing loading
        // or making a request.
        if (dialysisDataBean.getUdId() == -1)
            return;
        view.showLoading();
        // The flow day is overwritten with the PD date on the caller's own bean, so the caller
        // sees this change afterwards.
        dialysisDataBean.setFlowDay(dialysisDataBean.getPdDate());
        // The bean goes to deletePdData, and success is reported through onRecordDeleted.
        dialysisDataService.deletePdData(dialysisDataBean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData baseData) {
                        view.onRecordDeleted();
                    }
                });
    }

    public void loadDialysisChart(String endTime) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        // The start date is computed from endTime by DateUtil.subtractDays with an offset of 3 and
        // the yyyy-MM-dd pattern; endTime itself is the end date.
        params.put("startDate", DateUtil.subtractDays(endTime, 3, "yyyy-MM-dd"));
        params.put("endDate", endTime);
        dialysisDataService.getFlowData(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<DialysisDataChartBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<DialysisDataChartBean>> listBaseData) {
                        // No hideLoading call is made here, unlike the chart presenters.
                        view.showChartData(listBaseData.data);
                    }
                });
    }

    /**
     * No loading indicator is shown for this request, and the map is typed String to String,
     * unlike the others.
     */
    public void loadDialysisDataByDate(String pdDate) {
        Map<String, String> params = new HashMap<>();
        params.put("pdDate", pdDate);
        dialysisDataService.getDataList(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<DialysisDataBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<DialysisDataBean>> listBaseData) {
                        view.showDialysisData(listBaseData.data);
                    }
                });
    }

    /**
     * The caller's params are forwarded unchanged.
     */
    public void loadLastVolume(Map<String, Object> params) {
        view.showLoading();
        dialysisDataService.getLastVolume(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<LastVolumeBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<LastVolumeBean> lastVolumeBeanBaseData) {
                        view.onLastVolumeLoaded(lastVolumeBeanBaseData.data);
                    }
                });
    }

    public void saveDialysisData(DialysisDataBean bean) {
        // An existing flow day is kept; only a null one is filled from the PD date.
        if (bean.getFlowDay() == null)
            bean.setFlowDay(bean.getPdDate());
        // Both fill times are cleared on the caller's bean before submission, so they are never
        // sent by this method.
        bean.setFillStartTime(null);
        bean.setFillEndTime(null);
        view.showLoading();
        dialysisDataService.submitDialysis(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData baseData) {
                        view.onDataSaved();
                    }
                    @Override
                    public boolean onOperationFailed(BaseData datas, int code, String message) {
                        // On an operation failure the message argument goes to onError, and
                        // returning true marks it as handled here.
                        view.onError(message);
                        return true;
                    }
                });
    }
}
