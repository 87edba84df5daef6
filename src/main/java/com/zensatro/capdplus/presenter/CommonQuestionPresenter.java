/*
 * Loads the list of common questions from the server and passes it to the view. The request is
 * made once from init and again on every later call to loadCommonQuestions.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.CommonQuestionApi;
import com.zensatro.capdplus.contract.CommonQuestionView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.CommonQuestionBean;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

public class CommonQuestionPresenter extends BasePresenter<CommonQuestionView> {

    private CommonQuestionApi commonQuestionService;

    @Override
    public void init() {
        // Reads commonQuestionService, so this works only after onViewAttached has created it.
        loadCommonQuestions();
    }

    @Override
    protected void onViewAttached() {
        commonQuestionService = createApi(CommonQuestionApi.class);
    }

    public void loadCommonQuestions() {
        // The request takes no parameters; the response's data list goes to showQuestions as is.
        commonQuestionService.getCommonQuestionList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<CommonQuestionBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<CommonQuestionBean>> listBaseData) {
                        view.showQuestions(listBaseData.data);
                    }
                });
    }
}
