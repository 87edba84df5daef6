/*
 * Reads and edits one day's urine records through UrineApi, and reads that day's summary and sets
 * its urine status through TodayDataApi. The list and edit calls show the loading state first and
 * hide it in their success handlers, and each edit ends with a view callback. Every request is
 * keyed by the day string the caller passes, sent as pdDate or flowDay. Both proxies are created
 * in onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.TodayDataApi;
import com.zensatro.capdplus.api.UrineApi;
import com.zensatro.capdplus.contract.TodayUrineView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrinePresenter extends BasePresenter<TodayUrineView> {
    private TodayDataApi urineDayApi;
    private UrineApi urineApi;

    @Override
    protected void onViewAttached() {
        this.urineApi = createApi(UrineApi.class);
        this.urineDayApi = createApi(TodayDataApi.class);
    }

    /**
     * No loading state here; the summary for the given date goes straight to showToday.
     */
    public void loadTodayUrine(String todayDate) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("pdDate", todayDate);
        urineDayApi.getCurrentData(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<TodayBean>>(view) {
                    @Override
                    public void success(BaseData<TodayBean> todayData) {
                        view.showToday(todayData.data);
                    }
                });
    }

    public void loadUrineRecords(String todayDate) {
        // hideLoading is called only in the success handler, so the shown code hides the indicator
        // only after a successful response.
        view.showLoading();
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("pdDate", todayDate);
        urineApi.getUrineBeanList(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<UrineBean>>>(view) {
                    @Override
                    public void success(BaseData<List<UrineBean>> urineBeanList) {
                        view.hideLoading();
                        view.showUrineList(urineBeanList.data);
                    }
                });
    }

    /**
     * All three values go out as strings under flowDay, urineTime and urine; success hides loading
     * and calls showEmpty.
     */
    public void addUrineRecord(String flowDay, String urineTime, String urine) {
        view.showLoading();
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("flowDay", flowDay);
        requestData.put("urineTime", urineTime);
        requestData.put("urine", urine);
        urineApi.addUrine(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.hideLoading();
                        view.showEmpty();
                    }
                });
    }

    /**
     * Sends the whole bean to the update endpoint, then reacts like addUrineRecord with
     * hideLoading and showEmpty.
     */
    public void addUrine(UrineBean bean) {
        view.showLoading();
        urineApi.updateUrine(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.hideLoading();
                        view.showEmpty();
                    }
                });
    }

    /**
     * The id list is sent as a list under "ids" with the day under flowDay; success hides loading
     * and calls showUrineError.
     */
    public void deleteUrineRecords(List<Long> idList, String pdDate) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("ids", idList);
        requestData.put("flowDay", pdDate);
        view.showLoading();
        urineApi.deleteUrine(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.hideLoading();
                        view.showUrineError();
                    }
                });
    }

    /**
     * The subscriber is built without the view and its success handler is empty, so the caller
     * gets no callback about the result.
     */
    public void updateUrineStatus(String pdDate, String status) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("flowDay", pdDate);
        requestData.put("urineStatus", status);
        urineDayApi.setUrineStatus(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {

                    }
                });
    }

    @Override
    public void init() {

    }
}
