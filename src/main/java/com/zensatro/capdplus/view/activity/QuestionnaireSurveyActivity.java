/*
 * Shows a list of EducationInfo items in a ListView, or an empty-state card when there are none.
 * Loading is a two-step chain through the presenter. onResume calls loadAuthorizeInfo, whose
 * result arrives in showAuthorizeInfo, which then calls loadKnowledgeList; that result arrives in
 * showKnowledgeList. Two RxBus subscriptions bound to the activity lifecycle restart the whole
 * chain on push codes "1001" to "1003" and reload only the list on "1009".
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.QuestionnaireAdapter;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.contract.EducationView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.zensatro.capdplus.presenter.EducationPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.List;

public class QuestionnaireSurveyActivity extends BaseActivity<EducationView, EducationPresenter> implements EducationView {
    @BindView(R.id.data_lv)
    ListView dataLv;
    private QuestionnaireAdapter adapter;
    /**
     * Holds the last non-empty list received; an empty result leaves it unchanged.
     */
    private List<EducationInfo> educationList;
    @BindView(R.id.cv_empty_education)
    CardView cvEmptyEducation;

    @Override
    public void showEducations(List<EducationInfo> list) {

    }

    /**
     * Null and empty are treated alike, and loading is hidden in both branches. Each non-empty
     * result builds a fresh adapter, sets it on the list and then hands it the data.
     */
    @Override
    public void showKnowledgeList(List<EducationInfo> list) {
        if (list == null || list.size() == 0) {
            cvEmptyEducation.setVisibility(View.VISIBLE);
            dataLv.setVisibility(View.GONE);
            hideLoading();
        } else {
            dataLv.setVisibility(View.VISIBLE);
            cvEmptyEducation.setVisibility(View.GONE);
            educationList = list;
            hideLoading();
            adapter = new QuestionnaireAdapter(this);
            dataLv.setAdapter(adapter);
            adapter.setData(educationList);
        }
    }

    /**
     * Hides the loading indicator and opens the login screen without finishing this one.
     */
    @Override
    public void onRetry() {
        hideLoading();
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire_survey;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each subscription gets every RxBusPushEvent on its own; compose(bindToLifecycle()) ends
        // it at the lifecycle event that matches the one it was made in, so no callback reaches a
        // destroyed activity.
        RxBus.getDefault().toObservable(RxBusPushEvent.class).compose(this.bindToLifecycle()).subscribe(new RxBusSubscriber<RxBusPushEvent>() {
            @Override
            public void onEvent(RxBusPushEvent rxBusPushEvent) {
                String code = rxBusPushEvent.getCode();
                // Every received code is logged, not only the ones acted on.
                Log.e("test", "code:" + code);
                if ("1001".equals(code) || "1002".equals(code) || "1003".equals(code)) {
                    presenter.loadAuthorizeInfo();
                }
            }
        });

        //接收推送
        RxBus.getDefault().toObservable(RxBusPushEvent.class).compose(this.bindToLifecycle()).subscribe(new RxBusSubscriber<RxBusPushEvent>() {
            @Override
            public void onEvent(RxBusPushEvent rxBusPushEvent) {
                // Code "1009" skips the authorize step and reloads only the knowledge list.
                String code = rxBusPushEvent.getCode();
                if ("1009".equals(code)) {
                    presenter.loadKnowledgeList();
                }
            }
        });
    }

    @Override
    protected EducationPresenter createPresenter() {
        return new EducationPresenter();
    }

    /**
     * Runs the full chain on every resume, including the first, so returning to this screen
     * refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadAuthorizeInfo();
    }

    /**
     * The authorize list itself is unused; its arrival only triggers the second step.
     */
    @Override
    public void showAuthorizeInfo(List<AuthorizeInfo> list) {
        presenter.loadKnowledgeList();
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

}
