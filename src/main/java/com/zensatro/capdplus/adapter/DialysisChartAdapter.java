/*
 * Binds one card per dialysis day, with its date, total flow in ml, a nested table of that day's
 * bags and a link that opens DialysisActivity for the date. The table is a ListView inside a list
 * row, so setListHeightByChildren fixes its height to the full content height.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.view.activity.DialysisActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

import java.util.ArrayList;

public class DialysisChartAdapter extends ListItemAdapter<DialysisDataChartBean> {
    public DialysisChartAdapter(Context context) {
        super(context, R.layout.item_dialysis_rocord_chart);
    }

    @Override
    protected void convert(ViewHolder holder, final DialysisDataChartBean data, int position) {
        holder.setText(R.id.date, data.getPdDate());
        // A null or empty total shows "--"; otherwise " ml" is appended.
        holder.setText(R.id.flow_sum, TextUtils.isEmpty(data.getFlowSum())?"--" :data.getFlowSum() + " ml");

        // PD天数按表格展示
        ListView listView= (ListView) holder.getView(R.id.table_view);
        // A new FlowDayAdapter on each bind keeps a recycled card from showing another day's bags.
        FlowDayAdapter pdDayAdapter=new FlowDayAdapter(context);
        listView.setAdapter(pdDayAdapter);

        // A null or empty bag list shows null_tips and gives the table an empty list, so it
        // measures to zero height.
        if (data.getFlowDayList()==null||data.getFlowDayList().size()<=0){
            holder.setVisible(R.id.null_tips,true);
            pdDayAdapter.setData(new ArrayList<>());
        }else {
            holder.setVisible(R.id.null_tips,false);
            pdDayAdapter.setData(data.getFlowDayList());
        }
        pdDayAdapter.notifyDataSetChanged();
        // Must follow setData, because the height is measured from the adapter's current rows.
        setListHeightByChildren(listView);
        holder.setOnClickListener(R.id.more_data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,DialysisActivity.class);
                intent.putExtra("pdDate",data.getPdDate());
                context.startActivity(intent);
            }
        });

    }
    //根据适配器的集合更新设置控件布局
    public static void setListHeightByChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes each row be built afresh, and measure(0, 0) passes
            // UNSPECIFIED specs so each row reports its natural height.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
