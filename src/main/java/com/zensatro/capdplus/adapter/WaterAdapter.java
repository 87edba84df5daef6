/*
 * Binds WaterBean entries into rows built on a horizontal scroll view whose content can slide to
 * show a delete button. Taps on the row and on delete go to the WaterItemListener given to
 * setListener, together with the row's record. The display mode and item width are adapter-wide
 * state set by the owner, and they affect only rows bound after they change.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.WaterBean;
import com.zensatro.capdplus.widget.ParentClickHorizontalScrollView;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

import com.calmeto.utils.DisplayUtil;

public class WaterAdapter extends ListItemAdapter<WaterBean> {

    /**
     * The click handlers use this without a null check, so it must be set before the list takes
     * taps.
     */
    private WaterItemListener listener;
    /**
     * Row width in pixels for the mode 0 layout; it stays 0 until setItemWidth is called.
     */
    private int itemWidth;
    private int displayMode=0;//展示模式0-normal,1-left,2-right

    public WaterAdapter(Context context) {
        super(context, R.layout.item_water);
    }

    @Override
    protected void convert(ViewHolder holder, WaterBean water, int position) {
        ParentClickHorizontalScrollView sv = (ParentClickHorizontalScrollView) holder.getView(R.id.sv);

        sv.setOnClickMyScrollListener(() -> onScrollClick(holder, water));

        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);

        tvDelete.setOnClickListener(v -> onDeleteClick(water, v));

        // Modes 1 and 2 only move the scroll position and toggle delete. Widths stay as the last
        // mode-0 bind left them on that recycled view; the text is filled in every mode.
        if(displayMode==1){
            tvDelete.setVisibility(View.INVISIBLE);
            sv.fullScroll(View.FOCUS_LEFT);
        }else if(displayMode==2){
            tvDelete.setVisibility(View.VISIBLE);
            sv.fullScroll(View.FOCUS_RIGHT);
        }else{
            LinearLayout ll_state = (LinearLayout) holder.getView(R.id.ll_state);
            TextView tvState = (TextView) holder.getView(R.id.tv_state);
            TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
            TextView tvTimes = (TextView) holder.getView(R.id.tv_times);
            // Mode 0 splits itemWidth into 3/4 for the state text and 1/8 each for number and
            // times, all 45dp tall. With an itemWidth of 800 that gives 600, 100 and 100px, and
            // integer division drops any remainder.
            ll_state.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, DisplayUtil.dp2px(context,45)));
            tvState.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 3 / 4, DisplayUtil.dp2px(context,45)));
            tvNumber.setLayoutParams(new LinearLayout.LayoutParams(itemWidth / 8, DisplayUtil.dp2px(context,45)));
            tvTimes.setLayoutParams(new LinearLayout.LayoutParams(itemWidth / 8, DisplayUtil.dp2px(context,45)));
        }
        holder.setText(R.id.tv_state, water.getWaterTime());
        holder.setText(R.id.tv_number, water.getWater());


    }

    private void onScrollClick(ViewHolder holder, WaterBean water) {
        // Passes the row's tv_edit view rather than the scroll view that was tapped.
        listener.onItemClick(holder.getView(R.id.tv_edit), water);
    }

    private void onDeleteClick(WaterBean water, View v) {
        listener.onDelete(water);
    }

    /**
     * Only stores the mode. Nothing is rebound here, so visible rows change only when they are
     * bound again.
     */
    public void setDisplayMode(int mode){
        displayMode=mode;
    }

    public void setListener(WaterItemListener listener) {
        this.listener = listener;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public interface WaterItemListener {
        void onItemClick(View view, WaterBean water);

        void onDelete(WaterBean water);
    }


}
