/*
 * Pages through expert records for a RecordListView, using PagePresenter's paging state. init
 * loads the first page with refresh true, so the API must already exist from onViewAttached. Each
 * loadRecords call is gated by doPagination(refresh) and requests getPageNo() and getPageSize().
 * The subscriber hands the records to renderRecords along with the refresh flag.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.ExpertApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PageBean;
import com.zensatro.capdplus.model.entity.RecordsBean;
import com.zensatro.capdplus.contract.RecordListView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class RecordListPresenter extends PagePresenter<RecordListView> {
    private ExpertApi recordApi;

    @Override
    public void init() {
        // Runs a refresh load straight away, which requires recordApi to be set, so onViewAttached
        // must come first.
        loadRecords(true);
    }

    @Override
    protected void onViewAttached() {
        recordApi = createApi(ExpertApi.class);
    }

    public void loadRecords(final boolean refresh) {
        // A false result from doPagination skips the request completely, with no view callback.
        if (!doPagination(refresh)) {
            return;
        }
        if (refresh) view.showLoading();
        recordApi.getExpertPage(getPageNo(), getPageSize())
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new PaginationSubscriber<BaseData<PageBean<RecordsBean>>>(view, this, refresh) {
                    @Override
                    protected Object getPageInfo(BaseData<PageBean<RecordsBean>> data, boolean refresh) {
                        // Gives the pagination logic the page size reported by the server.
                        return data.data.getPageSize();
                    }

                    @Override
                    protected List getListResult(BaseData<PageBean<RecordsBean>> data, boolean refresh) {
                        // Only refresh results are returned as the list; later pages yield null
                        // and are delivered through onDataLoaded.
                        if (refresh) return data.data.getRecords();
                        return null;
                    }

                    @Override
                    protected void onDataLoaded(BaseData<PageBean<RecordsBean>> data) {
                        view.renderRecords(refresh, data.data.getRecords());
                    }
                });
    }

}
