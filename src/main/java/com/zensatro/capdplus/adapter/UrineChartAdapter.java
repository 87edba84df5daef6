/*
 * Binds urine entries to swipeable rows, each a horizontal scroll view holding the record and a
 * delete button. Taps on the scroll area and on delete are forwarded to a UrineActionListener.
 * scrollMode decides on each bind whether rows are sized (mode 0), snapped fully left with delete
 * hidden (1) or snapped fully right with delete shown (2). setItemWidth and setListener are needed
 * before rows bind and are clicked, because convert sizes views from itemWidth and both click
 * paths call listener directly.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.widget.ParentClickHorizontalScrollView;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

import com.calmeto.utils.DisplayUtil;

/**
 * @说明: 排尿记录列表适配器
 */

public class UrineChartAdapter extends ListItemAdapter<UrineBean> {

    // 横向滚动模式
    private int scrollMode = 0;
    /**
     * Receives image taps and delete taps; it is called without a null check.
     */
    private UrineActionListener listener;
    //列表宽
    private int itemWidth;

    // 图片点击事件
    private void dispatchImageClick(ViewHolder holder, UrineBean bean) {
        // Looks up the row's iv_chart view and passes it with the bean to onImageClick.
        View v = holder.getView(R.id.iv_chart);
        listener.onImageClick(v, bean);
    }

    // 删除按钮点击事件
    private void dispatchDeleteClick(UrineBean bean, View v) {
        // Only the bean is forwarded; the clicked view is dropped.
        listener.onDeleteClick(bean);
    }

    public UrineChartAdapter(Context context) {
        super(context, R.layout.item_urine_chart);
    }

    /**
     * Modes 1 and 2 only set scroll position and delete visibility, leaving sizes from earlier
     * binds. Mode 0, the default, lays out the row. Every mode fills its text.
     */
    @Override
    protected void convert(final ViewHolder holder, final UrineBean data, int position) {

        ParentClickHorizontalScrollView scrollView = (ParentClickHorizontalScrollView) holder.getView(R.id.scrollview);
        // 监听图片的横向滚动事件
        scrollView.setOnClickMyScrollListener(()-> dispatchImageClick(holder, data));

        // 删除按钮的点击事件转给监听器处理
        TextView delete=holder.getView(R.id.delete);
        // Listeners are set on each bind, so a recycled row reports the bean it currently shows.
        delete.setOnClickListener((view)-> dispatchDeleteClick(data,view));
        // 横向滚动模式 1 保持在全左 2 保持在全右
        if (scrollMode == 1) {
            delete.setVisibility(View.INVISIBLE);
            // Scrolls back to the start edge, hiding the delete button off to the right.
            scrollView.fullScroll(View.FOCUS_LEFT);
        } else if (scrollMode == 2) {
            delete.setVisibility(View.VISIBLE);
            scrollView.fullScroll(View.FOCUS_RIGHT);
        } else {
            LinearLayout itemContainer= (LinearLayout) holder.getView(R.id.item_container);
            TextView time=holder.getView(R.id.time);
            TextView urine=holder.getView(R.id.tv_urine);
            TextView short_time=holder.getView(R.id.tv_short_time);
            // itemWidth is split 3/4 to time and 1/8 each to urine and short time, all 45dp tall;
            // for example, 800 gives 600, 100 and 100 px, and integer division can leave a few
            // pixels unused.
            itemContainer.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, DisplayUtil.dp2px(context,45)));
            // If setItemWidth was never called, itemWidth is 0 and these views get zero width.
            time.setLayoutParams(new LinearLayout.LayoutParams(3*itemWidth/4, DisplayUtil.dp2px(context,45)));
            urine.setLayoutParams(new LinearLayout.LayoutParams(itemWidth/8, DisplayUtil.dp2px(context,45)));
            short_time.setLayoutParams(new LinearLayout.LayoutParams(itemWidth/8, DisplayUtil.dp2px(context,45)));
        }
        // every mode fills the text, as a recycled row may have shown another record
        holder.setText(R.id.time, data.getUrineTime());
        holder.setText(R.id.tv_urine, data.getUrine());
    }

    /**
     * Applies on the next bind, so callers refresh the list after changing it.
     */
    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void setListener(UrineActionListener listener) {
        this.listener = listener;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    //把点击事件传给监听器处理
    public interface UrineActionListener {
        /**
         * Called with the bean of the row whose delete button was tapped.
         */
        void onDeleteClick(UrineBean bean);

        /**
         * Called with the row's iv_chart view and its bean when the scroll area is tapped.
         */
        void onImageClick(View v, UrineBean bean);
    }
}
