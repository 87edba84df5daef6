/*
 * Lists novice questions. initView gives the RecyclerView a linear layout and a
 * NoviceQuestionAdapter, and showQuestions hands each list it receives to that adapter. Loading is
 * left to the PdQuestionPresenter returned by createPresenter.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.NoviceQuestionAdapter;
import com.zensatro.capdplus.contract.NoviceView;
import com.zensatro.capdplus.model.entity.PdQuestionBean;
import com.zensatro.capdplus.presenter.PdQuestionPresenter;
import com.calmeto.base.BaseActivity;

import java.util.List;

public class PdNoviceActivity extends BaseActivity<NoviceView, PdQuestionPresenter> implements NoviceView {


    @BindView(R.id.data_rcy)
    RecyclerView dataRcy;

    private NoviceQuestionAdapter adapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new NoviceQuestionAdapter(this);
        dataRcy.setLayoutManager(new LinearLayoutManager(this));
        dataRcy.setAdapter(adapter);
    }
    @Override
    protected PdQuestionPresenter createPresenter() {
        return new PdQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pd_questions;
    }

    @Override
    public void showQuestions(List<PdQuestionBean> questionBeans) {
        // The adapter is already attached in initView, so the list is handed straight to it.
        adapter.setData(questionBeans);
    }
    @Override
    public void onRetry() {

    }
}
