/*
 * Loads, adds, updates and deletes one day's water records through WaterApi for a WaterView. Each
 * method shows the loading state before its request and hides it in the success handler, and each
 * write ends with a view callback. The proxy is created in onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.WaterApi;
import com.zensatro.capdplus.contract.WaterView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.WaterBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterPresenter extends BasePresenter<WaterView> {
    private WaterApi waterApi;

    @Override
    protected void onViewAttached() {
        this.waterApi = createApi(WaterApi.class);
    }

    /**
     * The date goes out as pdDate, while the write calls key the same day as flowDay.
     */
    public void loadWaterRecords(String todayDate) {
        view.showLoading();
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("pdDate", todayDate);
        waterApi.getWaterBeanList(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<WaterBean>>>(view) {
                    @Override
                    public void success(BaseData<List<WaterBean>> waterBeanList) {
                        view.hideLoading();
                        view.showWaterList(waterBeanList.data);
                    }
                });
    }

    /**
     * amount is sent under the key "water" as a string; success hides loading and calls
     * clearWater.
     */
    public void addWaterRecord(String flowDay, String waterTime, String amount) {
        view.showLoading();
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("flowDay", flowDay);
        requestData.put("waterTime", waterTime);
        requestData.put("water", amount);
        waterApi.addWater(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.hideLoading();
                        view.clearWater();
                    }
                });
    }

    /**
     * Sends the whole bean to the update endpoint and ends with the same clearWater callback as
     * addWaterRecord, so the view cannot tell an update from an add by the callback.
     */
    public void saveWaterRecord(WaterBean bean) {
        view.showLoading();
        waterApi.updateWater(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.hideLoading();
                        view.clearWater();
                    }
                });
    }

    /**
     * The id list is sent as given under "ids", even when empty; success calls showWaterEmpty
     * rather than clearWater.
     */
    public void deleteWaterRecords(List<Long> idList, String todayDate) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("ids", idList);
        requestData.put("flowDay", todayDate);
        view.showLoading();
        waterApi.deleteWater(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.hideLoading();
                        view.showWaterEmpty();
                    }
                });
    }

    @Override
    public void init() {

    }
}
