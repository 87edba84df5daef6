package com.calmeto.pagination.presenter;

import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

/**
 * Presenter of a paged list. Pages are numbered from 1; a refresh starts again at page 1.
 */
public abstract class PagePresenter<T extends BaseView> extends BasePresenter<T> {
    private int pageNo = 0;
    private int pageSize = 10;
    private boolean hasMore = true;

    /**
     * Moves to the page to load. Returns false when no further page exists.
     */
    protected boolean doPagination(boolean refresh) {
        if (refresh) {
            pageNo = 1;
            hasMore = true;
            return true;
        }
        if (!hasMore) {
            return false;
        }
        pageNo++;
        return true;
    }

    protected boolean canLoadPage(boolean refresh) {
        return doPagination(refresh);
    }

    protected int getPageNo() {
        return pageNo;
    }

    protected int getCurrentPage() {
        return getPageNo();
    }

    protected int getPageSize() {
        return pageSize;
    }

    protected int getPerPage() {
        return getPageSize();
    }

    /**
     * condition is the size the backend reports for the loaded page: further pages exist while it
     * is not below the requested page size.
     */
    public boolean onPageLoaded(Object condition) {
        hasMore = condition instanceof Number && ((Number) condition).intValue() >= pageSize;
        return hasMore;
    }

    /**
     * A page that failed to load is asked for again by the next load.
     */
    public void onPageFailed(boolean refresh) {
        if (!refresh && pageNo > 0) {
            pageNo--;
        }
    }
}
