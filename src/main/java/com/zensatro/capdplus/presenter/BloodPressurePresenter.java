/*
 * Sends one day's blood pressure reads and edits through BloodPressureApi and passes each success
 * to BloodPressureView. Every request is composed with IoMainTransformer and bindLifecycle, so
 * results stop reaching a view that is gone. Only onSuccess is overridden; other outcomes are left
 * to ResponseSubscriber, which is given the view. The API exists only after onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.BloodPressureApi;
import com.zensatro.capdplus.contract.BloodPressureView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for one day's blood pressure readings. An add reloads the list through onSaveSuccess,
 * an update reports through onSaveResult (which may send the second card), a delete reloads
 * through onRefresh.
 */
public class BloodPressurePresenter extends BasePresenter<BloodPressureView> {
    /**
     * Null until onViewAttached runs, and every request method dereferences it.
     */
    private BloodPressureApi bloodPressureApi;

    @Override
    protected void onViewAttached() {
        bloodPressureApi = createApi(BloodPressureApi.class);
    }

    public void getBloodPressures(String date) {
        Map<String, Object> requestData = new HashMap<>();
        // The list is requested by pdDate, while a delete names its day under flowDay.
        requestData.put("pdDate", date);
        bloodPressureApi.getBloodList(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<BloodPressureItemBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<BloodPressureItemBean>> data) {
                        // data.data goes to the view as is, without a null or empty check.
                        view.showBloodPressures(data.data);
                    }
                });
    }

    public void addBloodPressure(BloodPressureItemBean bean) {
        bloodPressureApi.addBloodPressure(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onSaveSuccess();
                    }
                });
    }

    public void updateBloodPressure(BloodPressureItemBean bean) {
        bloodPressureApi.updateBloodPressure(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onSaveResult();
                    }
                });
    }

    /**
     * The ids go out as one list together with the day, as for water and urine.
     */
    public void deleteBloodPressures(List<Integer> ids, String flowDay) {
        Map<String, Object> requestData = new HashMap<>();
        // The whole list goes under one key, so many rows are removed in one request. An empty
        // list is still sent.
        requestData.put("ids", ids);
        requestData.put("flowDay", flowDay);
        bloodPressureApi.deleteBlood(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onRefresh();
                    }
                });
    }

    /**
     * Empty, so nothing loads until the view calls getBloodPressures.
     */
    @Override
    public void init() {

    }
}
