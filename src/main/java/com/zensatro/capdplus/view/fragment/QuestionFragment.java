/*
 * A RecyclerView with pull-to-refresh shows questionnaires through a QuestionnaireAdapter wrapped
 * in HealthFragment.ListRowAdapter. Every load goes to EducationPresenter.loadKnowledgeList and
 * ends in showKnowledgeList, which fills the adapter, toggles the empty card and stops the refresh
 * spinner. An RxBus subscription tied to the fragment's lifecycle reacts to an "unread" string and
 * to two push codes. HealthFragment.countUnread computes the unread count over the adapter's data.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.QuestionnaireAdapter;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.contract.EducationView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.zensatro.capdplus.presenter.EducationPresenter;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.List;

/**
 * 问卷调查: the questionnaires in the news tab. They load on every resume, on a pull-down, on push
 * code 1009 and after an answered questionnaire (1009.1); the unread count goes to MainActivity's
 * badges.
 */
public class QuestionFragment extends BaseFragment<EducationView, EducationPresenter> implements EducationView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView educationRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.cv_empty_education)
    CardView cvEmptyEducation;

    /**
     * This inner adapter holds the data, and countUnread reads from it. The RecyclerView sees only
     * the wrapper.
     */
    private QuestionnaireAdapter adapter;

    protected int getLayoutId() {
        return R.layout.fragment_health;
    }

    protected void initView(Bundle savedInstanceState) {
        // The adapter must exist before the subscription below, because an "unread" event calls
        // reportUnread, which reads adapter.getData().
        adapter = new QuestionnaireAdapter(getActivity());
        educationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        educationRecyclerView.setAdapter(new HealthFragment.ListRowAdapter(adapter));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // QuestionnaireAdapter posts "unread" when a questionnaire is opened for the first time.
        RxBus.getDefault().toObservable().compose(bindToLifecycle()).subscribe(new RxBusSubscriber<Object>() {
            @Override
            public void onEvent(Object o) {
                // Any other event type, and any other push code, is ignored.
                if ("unread".equals(o)) {
                    reportUnread();
                } else if (o instanceof RxBusPushEvent && ("1009".equals(((RxBusPushEvent) o).getCode())
                        || "1009.1".equals(((RxBusPushEvent) o).getCode()))) {
                    // A push reloads the list, and showKnowledgeList then also refreshes the
                    // badge.
                    presenter.loadKnowledgeList();
                }
            }
        });
    }

    protected EducationPresenter createPresenter() {
        return new EducationPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadKnowledgeList();
    }

    @Override
    public void onRefresh() {
        presenter.loadKnowledgeList();
    }

    @Override
    public void showKnowledgeList(List<EducationInfo> list) {
        // Stops the spinner whether the load came from a pull, a resume or a push.
        mSwipeRefreshLayout.setRefreshing(false);
        cvEmptyEducation.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(list);
        // Counting after setData keeps the badge in step with the rows just shown.
        reportUnread();
    }

    /**
     * This screen loads only the questionnaire list, so the other two EducationView callbacks do
     * nothing.
     */
    @Override
    public void showAuthorizeInfo(List<AuthorizeInfo> authorizeInfos) {
    }

    @Override
    public void showEducations(List<EducationInfo> educations) {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The spinner also stops whenever the base loading indicator is hidden, not only when a
        // list arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }

    private void reportUnread() {
        // Only a MainActivity host shows the badge. With any other host, or none at all
        // (getActivity() returns null), nothing is reported.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showUnreadEducation(true, HealthFragment.countUnread(adapter.getData()));
        }
    }
}
