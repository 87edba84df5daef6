package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

/**
 * Uses raw BaseFragment and BasePresenter types, so presenter calls are unchecked. It implements
 * the swipe-refresh callback itself through onRefresh.
 */
public class QuestionFragment extends BaseFragment implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(2131297013)
    RecyclerView educationRecyclerView;
    @BindView(2131297003)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(2131296436)
    CardView cvEmptyEducation;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initView(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    protected BasePresenter createPresenter() {
        throw new AbstractMethodError();
    }

    @Override
    public void onRefresh() {
        throw new AbstractMethodError();
    }
}
