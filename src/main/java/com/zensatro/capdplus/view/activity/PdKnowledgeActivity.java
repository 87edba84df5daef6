/*
 * Shows a searchable, paged list of knowledge cards in a pull-to-refresh RecyclerView. A pull, a
 * load-more and the debounced search box each ask the presenter for a page, passing a refresh flag
 * and the current search text. Results come back through showKnowledge, which replaces the list on
 * a refresh and appends otherwise. searchText is shared by the search runnable and both ptr
 * callbacks, so every request carries the latest typed text. onLoadMore switches load-more off,
 * and each refresh switches it back on.
 */
package com.zensatro.capdplus.view.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.KnowledgeCardAdapter;
import com.zensatro.capdplus.contract.AnalysisKnowledgeListView;
import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;
import com.zensatro.capdplus.presenter.AnalysisKnowledgeListPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class PdKnowledgeActivity extends BaseActivity<AnalysisKnowledgeListView, AnalysisKnowledgeListPresenter> implements AnalysisKnowledgeListView {
    @BindView(R.id.ptr)
    PtrAutoLoadMoreLayout<RecyclerView> ptr;
    /**
     * Created in initView before it is attached to the RecyclerView; showKnowledge and
     * onNetworkError both write to it.
     */
    private KnowledgeCardAdapter adapter;
    @BindView(R.id.search_et)
    EditText searchEt;

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new KnowledgeCardAdapter(this);
        ptr.getPtrView().setLayoutManager(new LinearLayoutManager(this));
        // A vertical divider drawn between cards in the colour R.color.divider.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        int color = android.support.v4.content.ContextCompat.getColor(this, R.color.divider);
        divider.setDrawable(new ColorDrawable(color));
        ptr.getPtrView().addItemDecoration(divider);
        ptr.getPtrView().setAdapter(adapter);
        // Both callbacks pass the current searchText, so paging and refreshing stay inside the
        // active search.
        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // false asks for a following page, which showKnowledge appends below the cards
                // already shown.
                presenter.loadAnalysisKnowledgePage(false,searchText);
            }
            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // onLoadMore disables loading. A refresh starts again from the first page, so
                // load-more is turned back on before anything else runs.
                ptr.enableLoading();
                // When the frame reports an auto refresh, no request is made here; only other
                // refreshes load the first page.
                if (frame.isAutoRefresh()) return;
                presenter.loadAnalysisKnowledgePage(true,searchText);
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入停止 700ms 后再搜索
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 700);
                // Set after posting, which still works: the runnable runs 700 ms later on this
                // thread and reads the field at that time.
                searchText = s.toString();
            }
        });
    }
    /**
     * Starts empty and is overwritten on every text change.
     */
    private String searchText = "";
    /**
     * Created while the activity is constructed, so its callbacks run on the main thread.
     */
    private Handler handler=new Handler();
    /**
     * One shared instance, so removeCallbacks in afterTextChanged and onDestroy can cancel the
     * pending search.
     */
    private Runnable searchRunnable = () -> requestSearch();

    private void requestSearch() {
        // A search always restarts from the first page and replaces the list.
        presenter.loadAnalysisKnowledgePage(true,searchText);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search so it cannot reach the presenter after the activity is gone.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    @Override
    protected AnalysisKnowledgeListPresenter createPresenter() {
        return new AnalysisKnowledgeListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pd_knowledge;
    }

    @Override
    public void showItems(List<AnalysisKnowledgeBean> items) {

    }

    @Override
    public void showLoading() {
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }

    @Override
    public void onLoadMore() {
        // Stops further onLoading calls until the next onRefreshing turns loading back on.
        ptr.disableLoading();
    }

    @Override
    public void onRefresh() {
        hideLoading();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onNetworkError() {
        // Empties the list on a network error instead of keeping the old cards.
        adapter.clear();
    }

    @Override
    public void showKnowledge(boolean refresh,List<AnalysisKnowledgeBean> knowledgeBeanList) {
        // Example: typing a term replaces every card with page one of the results, and a later
        // load-more adds page two below them.
        if (refresh) {
            adapter.replaceAll(knowledgeBeanList);
        } else {
            adapter.addAll(knowledgeBeanList);
        }
    }
}
