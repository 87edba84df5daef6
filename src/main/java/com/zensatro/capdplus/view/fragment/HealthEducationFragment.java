package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;

/**
 * The three views are filled in by HealthEducationFragment_ViewBinding. Every override here throws
 * AbstractMethodError, so none supplies a layout, presenter or setup.
 */
public class HealthEducationFragment extends BaseFragment {
    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.radio_health)
    RadioButton healthRb;
    @BindView(R.id.rb_health_paper)
    RadioGroup healthPaperRg;
    @Override
    protected BasePresenter createPresenter() {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }
}
