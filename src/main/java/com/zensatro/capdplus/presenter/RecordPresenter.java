/*
 * Fetches one expert record by id and shows it on a RecordView. The API is created in
 * onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.ExpertApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.RecordsBean;
import com.zensatro.capdplus.contract.RecordView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.PlainResponseSubscriber;

public class RecordPresenter extends BasePresenter<RecordView> {
    private ExpertApi recordApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        recordApi = createApi(ExpertApi.class);
    }

    public void loadRecord(String id) {
        recordApi.getExpertDetail(id)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new PlainResponseSubscriber<BaseData<RecordsBean>>() {
                    @Override
                    public void onSuccess(BaseData<RecordsBean> data) {
                        view.showDetail(data.data);
                    }
                });
    }

}
