package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

/**
 * Knowledge page: a banner pager above a list pager. No screen shows it; it holds the views that
 * FragmentKnowledge_ViewBinding binds.
 */
public class FragmentKnowledge extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.vp_knowledge)
    ViewPager viewPager;
    @BindView(R.id.knowledge_information_list_vp)
    ViewPager knowledgeListvp;
    @BindView(R.id.line)
    View line;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }
}
