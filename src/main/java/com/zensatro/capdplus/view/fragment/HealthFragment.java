package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BaseView;

/**
 * 健康教育
 */
public class HealthFragment extends BaseFragment<Object, Object> implements BaseView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled in by HealthFragment_ViewBinding. createPresenter, initView and getLayoutId all throw
     * AbstractMethodError, and onRefresh does nothing.
     */
    @BindView(R.id.education_recycler_view)
    RecyclerView educationRecyclerView;
    @BindView(R.id.cv_empty_education)
    CardView cvEmptyEducation;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected BasePresenter createPresenter() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    public void onRefresh() {

    }
}
