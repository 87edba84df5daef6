/*
 * Loads the peritoneal-dialysis question list once, at init, and passes it to a NoviceView.
 * questionApi is set in onViewAttached, so init must come after attach.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.PdQuestionApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PdQuestionBean;
import com.zensatro.capdplus.contract.NoviceView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

public class PdQuestionPresenter extends BasePresenter<NoviceView>{
    private PdQuestionApi questionApi;

    @Override
    public void init() {
        // The only entry point for loading; loadQuestions is private, so the view cannot reload
        // the list except by triggering init again.
        loadQuestions();
    }

    @Override
    protected void onViewAttached() {
        questionApi = createApi(PdQuestionApi.class);
    }

    private void loadQuestions() {
        questionApi.getPdQuestionList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<PdQuestionBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<PdQuestionBean>> data) {
                        // The list is forwarded unchanged, with no empty-list handling here.
                        view.showQuestions(data.data);
                    }
                });
    }
}
