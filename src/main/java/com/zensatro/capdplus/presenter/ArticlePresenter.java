/*
 * Sends two one-field records to EducationApi2 and ignores the results. favoriteArticle posts an
 * articleId to addArticleClick, and submitPaper posts a paperId to recordRead. Neither success
 * callback does anything, and neither subscriber is given the view, so the user gets no feedback.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.EducationApi2;
import com.zensatro.capdplus.model.entity.BaseData;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class ArticlePresenter extends BasePresenter<BaseView> {
    /**
     * Assigned only in onViewAttached, so calling either method before attach dereferences null.
     */
    private EducationApi2 articleApi;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        articleApi = createApi(EducationApi2.class);
    }

    public void favoriteArticle(String articleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        // The map key is articleId, but the endpoint called is addArticleClick, whatever the
        // method name says.
        articleApi.addArticleClick(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void onSuccess(BaseData message) {
                    }
                });
    }

    /**
     * The id travels under the key paperId to recordRead; nothing is submitted beyond that single
     * field.
     */
    public void submitPaper(String paperId) {
        Map<String, Object> map = new HashMap<>();
        map.put("paperId", paperId);
        articleApi.recordRead(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void onSuccess(BaseData message) {
                    }
                });
    }
}
