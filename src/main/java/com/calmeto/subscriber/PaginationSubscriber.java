/*
 * Drives one page request of a PagePresenter through the ResponseSubscriber envelope handling. A
 * failed answer or a network error calls presenter.onPageFailed, so the next load asks for the
 * same page again. A successful answer runs success, which checks the first page for emptiness,
 * passes the page condition to onPageLoaded and then calls onDataLoaded. Subclasses supply the
 * list and the condition by overriding getListResult and getPageInfo.
 */
package com.calmeto.subscriber;

import com.calmeto.api.ResponseHandler;
import com.calmeto.base.BaseView;
import com.calmeto.base.RefreshView;
import com.calmeto.pagination.presenter.PagePresenter;

import java.util.List;

/**
 * Subscriber of one page of a PagePresenter. After each answer the view's loading ends; an empty
 * first page calls onNoData, the last page RefreshView.onLoadMore.
 */
public abstract class PaginationSubscriber<T extends ResponseHandler.IBaseData> extends ResponseSubscriber<T> {
    private final BaseView baseView;
    private final PagePresenter presenter;
    private final boolean refresh;

    public PaginationSubscriber(BaseView baseView, PagePresenter presenter, boolean refresh) {
        super(baseView);
        this.baseView = baseView;
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onNext(T response) {
        // Runs before super.onNext, so the page number is rolled back even when the view has lost
        // its context and the answer is dropped.
        if (!response.isSuccess()) {
            presenter.onPageFailed(refresh);
        }
        super.onNext(response);
        // Ends loading after every answer, including a success, which ResponseSubscriber does not
        // hide by itself.
        if (isEnabled() && baseView != null) {
            baseView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Rolls the page back before the toast and onNetworkError run in the superclass.
        presenter.onPageFailed(refresh);
        super.onError(e);
    }

    @Override
    public void success(T response) {
        List list = getResultList(response, refresh);
        if (refresh && (list == null || list.isEmpty()) && baseView != null) {
            baseView.onNoData();
        }
        // With the default getPageInfo the condition is null, so onPageLoaded returns false and a
        // RefreshView gets onLoadMore. With a page size of 10, a reported size of 7 also ends
        // paging, while 10 keeps it open.
        if (!presenter.onPageLoaded(getPageCondition(response, refresh)) && baseView instanceof RefreshView) {
            ((RefreshView) baseView).onLoadMore();
        }
        onDataLoaded(response);
    }

    protected void onDataLoaded(T response) {
        onDataReceived(response);
    }

    protected void onDataReceived(T response) {
    }

    /**
     * The loaded list (callers give it for the first page only).
     */
    protected List getResultList(T response, boolean refresh) {
        return getListResult(response, refresh);
    }

    protected List getListResult(T response, boolean refresh) {
        return null;
    }

    /**
     * What decides whether a further page exists, see PagePresenter.onPageLoaded.
     */
    protected Object getPageCondition(T response, boolean refresh) {
        return getPageInfo(response, refresh);
    }

    protected Object getPageInfo(T response, boolean refresh) {
        return null;
    }
}
