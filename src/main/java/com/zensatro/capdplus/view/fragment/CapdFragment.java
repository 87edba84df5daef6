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
 * The three view fields are filled by CapdFragment_ViewBinding and set back to null by its unbind.
 */
public class CapdFragment extends BaseFragment {
    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rg_diary)
    RadioGroup rgDiary;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    @Override
    protected BasePresenter createPresenter() {
        throw new AbstractMethodError();
    }
}
