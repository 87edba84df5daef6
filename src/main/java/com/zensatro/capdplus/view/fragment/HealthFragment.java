/*
 * Lists health education articles in a RecyclerView and reports how many of them are unread. The
 * articles go into an EducationAdapter, a list-style adapter, which ListRowAdapter shows in the
 * RecyclerView. EducationPresenter delivers the articles to showEducations, which stops the
 * refresh spinner, toggles the empty card, fills the adapter and recounts the unread articles.
 * reportUnread passes that count to MainActivity only when the fragment sits in one.
 */
package com.zensatro.capdplus.view.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.EducationAdapter;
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
 * 健康教育
 */
public class HealthFragment extends BaseFragment<EducationView, EducationPresenter> implements EducationView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled in by HealthFragment_ViewBinding. The articles load on every resume, on a pull-down and
     * on push code 1008; the unread count goes to MainActivity's badges.
     */
    @BindView(R.id.education_recycler_view)
    RecyclerView educationRecyclerView;
    @BindView(R.id.cv_empty_education)
    CardView cvEmptyEducation;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the rows of the list; ListRowAdapter reads from it and follows its changes.
     */
    private EducationAdapter adapter;

    @Override
    protected EducationPresenter createPresenter() {
        return new EducationPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new EducationAdapter(getActivity());
        educationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView sees only the wrapper. Data goes into adapter, whose change
        // notifications reach the wrapper through its observer.
        educationRecyclerView.setAdapter(new ListRowAdapter(adapter));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // EducationAdapter posts "unread" when an article is opened for the first time.
        RxBus.getDefault().toObservable().compose(bindToLifecycle()).subscribe(new RxBusSubscriber<Object>() {
            @Override
            public void onEvent(Object o) {
                // "unread" only recounts from the rows already loaded; push code 1008 reloads the
                // list from the presenter.
                if ("unread".equals(o)) {
                    reportUnread();
                } else if (o instanceof RxBusPushEvent && "1008".equals(((RxBusPushEvent) o).getCode())) {
                    presenter.loadEducationList();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadEducationList();
    }

    @Override
    public void onRefresh() {
        presenter.loadEducationList();
    }

    @Override
    public void showEducations(List<EducationInfo> educations) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty result shows the empty card; any other result hides it.
        cvEmptyEducation.setVisibility(educations == null || educations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(educations);
        reportUnread();
    }

    @Override
    public void showAuthorizeInfo(List<AuthorizeInfo> authorizeInfos) {
    }

    @Override
    public void showKnowledgeList(List<EducationInfo> list) {
    }

    @Override
    public void hideLoading() {
        // Stopping the spinner here as well keeps the pull-down indicator from staying on after a
        // load that ends without calling showEducations.
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }

    /**
     * The false argument and the count go to MainActivity's showUnreadEducation; outside
     * MainActivity nothing is reported.
     */
    private void reportUnread() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showUnreadEducation(false, countUnread(adapter.getData()));
        }
    }

    /**
     * Counts the items whose getIsRead() is below 1; for example, flags [0, 1, 0] give 2.
     */
    static int countUnread(List<EducationInfo> list) {
        int count = 0;
        for (EducationInfo info : list) {
            if (info.getIsRead() < 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows the rows of a ListView adapter (EducationAdapter, QuestionnaireAdapter) in a
     * RecyclerView, and follows its data changes.
     */
    static class ListRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list-style adapter that supplies the count and the row views.
         */
        private final BaseAdapter rows;

        ListRowAdapter(BaseAdapter rows) {
            this.rows = rows;
            // Forwards onChanged as a full refresh; onInvalidated is not forwarded.
            rows.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every holder is an empty full-width container, and the row view goes inside it at
            // bind time.
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout row = (FrameLayout) holder.itemView;
            // The container's current child is passed as the convertView, so the list adapter can
            // reuse it.
            View old = row.getChildCount() > 0 ? row.getChildAt(0) : null;
            View view = rows.getView(position, old, row);
            // The child is replaced only when getView returns a different view; a reused view
            // stays in place.
            if (view != old) {
                row.removeAllViews();
                row.addView(view);
            }
        }

        @Override
        public int getItemCount() {
            return rows.getCount();
        }
    }
}
