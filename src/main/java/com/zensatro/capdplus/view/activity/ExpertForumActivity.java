/*
 * Shows a pull-to-refresh list of records that loads more automatically, fed by
 * RecordListPresenter. A refresh gesture calls loadRecords(true) and a load-more gesture calls
 * loadRecords(false). The presenter answers through renderRecords, which replaces or appends the
 * adapter's items, and onRefresh and onLoadMore then end the refresh or switch off further
 * loading. An item decoration pads each item and draws a dashed line above every item except the
 * first and last.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.ExpertForumAdapter;
import com.zensatro.capdplus.model.entity.RecordsBean;
import com.zensatro.capdplus.contract.RecordListView;
import com.zensatro.capdplus.presenter.RecordListPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class ExpertForumActivity extends BaseActivity<RecordListView, RecordListPresenter> implements RecordListView {


    @BindView(R.id.ptr)
    PtrAutoLoadMoreLayout<RecyclerView> ptr;
    private ExpertForumAdapter adapter;
    private Paint dividerPaint;

    @Override
    protected RecordListPresenter createPresenter() {
        return new RecordListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_forum;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        adapter = new ExpertForumAdapter(getViewContext());

        // Dashed divider: a 1dp stroke with 4dp dashes and 1dp gaps, converted to pixels with
        // dip2px.
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#B1B1B1"));
        dividerPaint.setStrokeWidth(DisplayUtil.dip2px(getViewContext(), 1f));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtil.dip2px(getViewContext(), 4f), DisplayUtil.dip2px(getViewContext(), 1f)}, 0));

        ptr.getPtrView().setLayoutManager(new LinearLayoutManager(this));
        ptr.getPtrView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every item gets 15dp padding on the left and right. The last item has no top or
                // bottom padding, the first has only bottom padding, and the rest have both. With
                // a single item, index 0 is also the last, so the first branch applies and it gets
                // no vertical padding.
                int index = parent.getChildAdapterPosition(view);

                if (index == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(DisplayUtil.dip2px(getViewContext(), 15f), 0, DisplayUtil.dip2px(getViewContext(), 15f), 0);
                } else if (index == 0) {
                    outRect.set(DisplayUtil.dip2px(getViewContext(), 15f), 0, DisplayUtil.dip2px(getViewContext(), 15f),
                            DisplayUtil.dip2px(getViewContext(), 15f));
                } else {
                    outRect.set(DisplayUtil.dip2px(getViewContext(), 15f), DisplayUtil.dip2px(getViewContext(), 15f),
                            DisplayUtil.dip2px(getViewContext(), 15f), DisplayUtil.dip2px(getViewContext(), 15f));
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);

                    //获得子视图的位置
                    int index = parent.getChildAdapterPosition(view);
                    // Skips the first and last adapter positions and views with no adapter
                    // position (-1). For example, with five items, lines are drawn above positions
                    // 1, 2 and 3 only.
                    if (index <= 0 || index >= parent.getAdapter().getItemCount() - 1) {
                        continue;
                    }

                    Path path = new Path();
                    // The line is drawn 15dp above the view's top edge, inside the top padding
                    // added by getItemOffsets, and spans the view's width.
                    path.moveTo(view.getLeft(), view.getTop() - DisplayUtil.dip2px(getViewContext(), 15f));
                    path.lineTo(view.getRight(), view.getTop() - DisplayUtil.dip2px(getViewContext(), 15f));
                    c.drawPath(path, dividerPaint);
                }
            }
        });
        ptr.getPtrView().setAdapter(adapter);

        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                presenter.loadRecords(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Every refresh switches auto-loading back on, undoing the disableLoading call in
                // onLoadMore.
                ptr.enableLoading();
                // An automatic refresh does not request records here; only a user-started refresh
                // calls loadRecords(true).
                if (!frame.isAutoRefresh()) {
                    presenter.loadRecords(true);
                }
            }
        });

    }

    @Override
    public void onRetry() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showLoading() {
        // The loading indicator is the layout's refresh state; hideLoading ends it with complete.
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }


    @Override
    public void renderRecords(boolean refresh, List<RecordsBean> loadKnowledgeBean) {
        if (refresh) {
            adapter.replaceAll(loadKnowledgeBean);
        } else {
            adapter.addAll(loadKnowledgeBean);
        }
    }

    @Override
    public void onRefresh() {
        hideLoading();
    }

    @Override
    public void onLoadMore() {
        // Switches off auto load-more; it stays off until the next refresh calls enableLoading.
        ptr.disableLoading();
    }
}
