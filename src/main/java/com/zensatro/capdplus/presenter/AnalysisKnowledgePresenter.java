/*
 * Loads the detail of one analysis knowledge item by id and passes it to the view's detail
 * display.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.AnalysisKnowledgeApi;
import com.zensatro.capdplus.contract.AnalysisKnowledgeView;
import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;
import com.zensatro.capdplus.model.entity.BaseData;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.SimpleSubscriber;

public class AnalysisKnowledgePresenter extends BasePresenter<AnalysisKnowledgeView> {

    private AnalysisKnowledgeApi analysisKnowledgeService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        // The API must be created here before loadAnalysisKnowledge is called, since the field has
        // no other assignment.
        analysisKnowledgeService = createApi(AnalysisKnowledgeApi.class);
    }

    public void loadAnalysisKnowledge(String knowledgeId) {
        analysisKnowledgeService.getAnalysisKnowledgeDetail(knowledgeId)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new SimpleSubscriber<BaseData<AnalysisKnowledgeBean>>() {
                    @Override
                    public void onSuccess(BaseData<AnalysisKnowledgeBean> analysisKnowledgeBeanBaseData) {
                        // Hands the response's data field straight to the view without any null
                        // check.
                        view.showDetail(analysisKnowledgeBeanBaseData.data);
                    }
                });
    }
}
