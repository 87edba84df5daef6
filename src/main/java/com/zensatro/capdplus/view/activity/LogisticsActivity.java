package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.OrderLegAdapter;
import com.zensatro.capdplus.contract.OrderLegView;
import com.zensatro.capdplus.model.entity.OrderLegBean;
import com.zensatro.capdplus.presenter.OrderLegPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

/**
 * Shows order legs in a pull-to-refresh list that loads more pages automatically.
 */
public class LogisticsActivity extends BaseActivity<OrderLegView, OrderLegPresenter> implements OrderLegView {

    @BindView(R.id.ptr)
    PtrAutoLoadMoreLayout<RecyclerView> ptr;
    private OrderLegAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void showLoading() {
        // Loading is shown through the list's refresh indicator, not a dialog.
        ptr.setRefreshing();
    }

    @Override
    public void onLoadMore() {
        // The contract's onLoadMore turns auto-loading off. A refresh turns it back on before
        // asking for the first page again.
        ptr.disableLoading();
    }

    @Override
    public void onRefresh() {
        hideLoading();
    }

    @Override
    protected OrderLegPresenter createPresenter() {
        return new OrderLegPresenter();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The blocking progress is hidden at once because the list's own indicator shows loading.
        hideProgress();
        adapter = new OrderLegAdapter(this);
        ptr.getPtrView().setLayoutManager(new LinearLayoutManager(this));
        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // The list's load-more event (onLoading) arrives here and asks for the next page;
                // its refresh event (onRefreshing) arrives in onLoadMore below.
                presenter.loadOrderLegs(false);
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                ptr.enableLoading();
                if (!frame.isAutoRefresh()) {
                    presenter.loadOrderLegs(true);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showOrderLegs(boolean clear, List<OrderLegBean> orderLegBeans) {
        // A clearing call starts the list again; otherwise the delivered page is appended.
        if (clear) {
            adapter.setData(orderLegBeans);
        } else {
            adapter.addAll(orderLegBeans);
        }
    }
}
