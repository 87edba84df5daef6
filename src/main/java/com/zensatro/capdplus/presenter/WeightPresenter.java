/*
 * Reads and writes one day's weight records through WeightApi and reports to WeightView. Adding
 * sends flowDay, the weight text and isRetention as a map, while updating and deleting send the
 * whole WeightBean. The API is made in onViewAttached, and each request is bound to the view's
 * lifecycle.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.WeightApi;
import com.zensatro.capdplus.contract.WeightView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for one day's weight. A save reports through showWeightEmpty, which reloads; a delete
 * through clearWeight.
 */
public class WeightPresenter extends BasePresenter<WeightView> {
    private WeightApi weightApi;

    @Override
    protected void onViewAttached() {
        weightApi = createApi(WeightApi.class);
    }

    public void getWeights(String date) {
        Map<String, Object> requestData = new HashMap<>();
        // The list is fetched by pdDate, while a new record is filed under flowDay.
        requestData.put("pdDate", date);
        weightApi.getWeightList(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<WeightBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<WeightBean>> data) {
                        // The list goes to the view as is, without a null or empty check.
                        view.showWeightList(data.data);
                    }
                });
    }

    /**
     * isRetention: 1 before dialysis, 2 after.
     */
    public void addFlowWeight(String flowDay, String weight, Integer isRetention) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("flowDay", flowDay);
        // The weight goes as entered text, and the presenter neither parses nor checks it.
        requestData.put("weight", weight);
        // HashMap accepts null, so a null isRetention is sent as a null value.
        requestData.put("isRetention", isRetention);
        weightApi.addWeight(requestData)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.showWeightEmpty();
                    }
                });
    }

    public void updateWeight(WeightBean bean) {
        weightApi.updateWeight(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        // Update ends like add, in showWeightEmpty.
                        view.showWeightEmpty();
                    }
                });
    }

    /**
     * The weight screen calls this to delete the record.
     */
    public void addWeight(WeightBean bean) {
        // Posts the bean to deleteWeight. Success goes to clearWeight rather than to the
        // showWeightEmpty used after add and update.
        weightApi.deleteWeight(bean)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.clearWeight();
                    }
                });
    }

    /**
     * Empty, so loading starts from the view.
     */
    @Override
    public void init() {

    }
}
