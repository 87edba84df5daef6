package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.contract.EducationView;
import com.zensatro.capdplus.presenter.EducationPresenter;
import com.calmeto.base.BaseFragment;

/**
 * Hospital and education screen, typed to EducationView and EducationPresenter.
 */
public class MyHospitalFragment extends BaseFragment<EducationView, EducationPresenter> implements EducationView {

    @BindView(2131297168)
    TextView studyArticleTv;
    @BindView(2131297167)
    TextView studyPaperTv;
    @BindView(2131296629)
    TextView hospitalNameTv;
    @BindView(2131296311)
    RelativeLayout authHospitalRl;
    @BindView(2131296802)
    ListView dataLv;
    @BindView(2131296436)
    CardView cvEmptyEducation;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initView(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    protected EducationPresenter createPresenter() {
        throw new AbstractMethodError();
    }

    /**
     * Three of these ids are also bound fields; the fourth view receives clicks only.
     */
    @OnClick({2131297168, 2131297167, 2131296629, 2131296343})
    public void linkHospitalClick(View view) {
        throw null;
    }
}
