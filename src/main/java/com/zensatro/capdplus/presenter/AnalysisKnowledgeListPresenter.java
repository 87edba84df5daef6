/*
 * Presenter for a list of analysis knowledge items, offering two loads: the whole list in one
 * request, or one page filtered by title. The API is created in onViewAttached. Both loads send
 * their results to the view through PaginationSubscriber callbacks. Those callbacks supply the
 * view with the data, a result list and a page condition. The service field is assigned only in
 * onViewAttached, so init and both load methods depend on that hook having run first.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.AnalysisKnowledgeApi;
import com.zensatro.capdplus.contract.AnalysisKnowledgeListView;
import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PageBean;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class AnalysisKnowledgeListPresenter extends PagePresenter<AnalysisKnowledgeListView> {

    /**
     * Stays null until onViewAttached runs; every request in this class goes through it.
     */
    private AnalysisKnowledgeApi analysisKnowledgeService;

    @Override
    public void init() {
        // Starts with a refresh of the first page and an empty title filter.
        loadAnalysisKnowledgePage(true, "");
    }

    @Override
    protected void onViewAttached() {
        analysisKnowledgeService = createApi(AnalysisKnowledgeApi.class);
    }

    /**
     * Unlike the paged load, this skips the doPagination check and sends no page number, size or
     * title, so the server returns the full list in one response.
     */
    public void loadAllAnalysisKnowledge(boolean refresh) {
        // Shown on every call, whether refresh is true or false.
        view.showLoading();
        analysisKnowledgeService.getAnalysisKnowledgeList()
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new PaginationSubscriber<BaseData<List<AnalysisKnowledgeBean>>>(view, this, refresh) {
                    @Override
                    protected void onDataLoaded(BaseData<List<AnalysisKnowledgeBean>> listBaseData) {
                        view.showItems(listBaseData.data);
                    }

                    @Override
                    protected List getResultList(BaseData<List<AnalysisKnowledgeBean>> listBaseData, boolean refresh) {
                        // A result list is returned only on refresh; a non-refresh call returns
                        // null.
                        return refresh ? listBaseData.data : null;
                    }

                    @Override
                    protected Object getPageCondition(BaseData<List<AnalysisKnowledgeBean>> listBaseData, boolean refresh) {
                        // For the full list the page condition is the number of items received;
                        // for example, 12 items gives 12.
                        return listBaseData.data.size();
                    }
                });
    }

    public void loadAnalysisKnowledgePage(final boolean refresh, String queryTitle) {
        // The inherited pagination state decides whether a request may start; when doPagination
        // returns false, the method returns without a request or any view change.
        if (!doPagination(refresh))
            return;
        // The loading indicator appears only for a refresh, so loading a further page does not
        // show it.
        if (refresh)
            view.showLoading();
        // Page number and size come from the inherited pagination state, and the title filter is
        // passed through unchanged.
        analysisKnowledgeService.getAnalysisKnowledgePage(queryTitle, getPageNo(), getPageSize())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new PaginationSubscriber<BaseData<PageBean<AnalysisKnowledgeBean>>>(view, this, refresh) {
                    @Override
                    protected void onDataLoaded(BaseData<PageBean<AnalysisKnowledgeBean>> analysisKnowledgeBeanBaseData) {
                        // Passes the refresh flag together with the page's records, so the view
                        // receives both.
                        view.showKnowledge(refresh, analysisKnowledgeBeanBaseData.data.getRecords());
                    }

                    @Override
                    protected List getResultList(BaseData<PageBean<AnalysisKnowledgeBean>> analysisKnowledgeBeanBaseData, boolean refresh) {
                        // As in the full-list load, records are handed back only on refresh and
                        // null otherwise.
                        return refresh ? analysisKnowledgeBeanBaseData.data.getRecords() : null;
                    }

                    @Override
                    protected Object getPageCondition(BaseData<PageBean<AnalysisKnowledgeBean>> analysisKnowledgeBeanBaseData, boolean refresh) {
                        // Here the page condition is the page size reported in the server's
                        // PageBean, not the number of records on this page.
                        return analysisKnowledgeBeanBaseData.data.getPageSize();
                    }
                });
    }
}
