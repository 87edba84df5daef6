/*
 * Sends daily-record requests through a TodayDataApi client and hands the results to a
 * ReviewView2. The client is created in onViewAttached, so every public method depends on
 * attachment having happened first. Each method builds a small string-keyed parameter map, runs
 * the request through IoMainTransformer and bindLifecycle, and on success passes the payload's
 * data field to one view method. submitFlowRecord is the exception: it drops the reply.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FinishStatusBean;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.api.TodayDataApi;
import com.zensatro.capdplus.contract.ReviewView2;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyRecordPresenter extends BasePresenter<ReviewView2> {

    private TodayDataApi dailyApi;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Assigned only after super.onViewAttached(). Every request method dereferences this
        // field, so calling one before attachment throws NullPointerException.
        dailyApi = createApi(TodayDataApi.class);
    }

    /**
     * The date string goes under the key pdDate exactly as given. Only the data field of the reply
     * reaches showTodayData.
     */
    public void loadToday(String pdDate) {
        Map<String, Object> data = new HashMap<>();
        data.put("pdDate", pdDate);
        dailyApi.getCurrentData(data)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<TodayBean>>(view) {
                    @Override
                    public void onSuccess(BaseData<TodayBean> data) {
                        view.showTodayData(data.data);
                    }
                });
    }

    /**
     * Both dates go under startDate and endDate as given, with no check here on their order or
     * format. Unlike loadToday, the subscriber is built without the view.
     */
    public void loadFinishStatus(String startTime, String endTime) {
        Map<String, Object> data = new HashMap<>();
        data.put("startDate", startTime);
        data.put("endDate", endTime);
        dailyApi.getFinishStatus(data)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<FinishStatusBean>>>() {
                    @Override
                    public void onSuccess(BaseData<List<FinishStatusBean>> data) {
                        view.showFinishStatus(data.data);
                    }
                });
    }

    /**
     * Posts the flow day and urine status. The reply is ignored because onSuccess is empty, so the
     * view is not told when the save succeeds.
     */
    public void submitFlowRecord(String flowDay,String urineStatus) {
        Map<String, Object> data = new HashMap<>();
        data.put("flowDay", flowDay);
        data.put("urineStatus", urineStatus);
        dailyApi.setUrineStatus(data)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                    }
                });
    }
}
