/*
 * Fills one table row per dialysis bag with a 1-based bag number, a start time cut to HH:mm, the
 * inject/flow volumes, the over volume and a glucose-percent/calcium label. A null value and the
 * literal text "null" both show as "-".
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

/**
 * @说明: PD天数适配器
 */

public class FlowDayAdapter extends ListItemAdapter<DialysisDataChartBean.FlowDayListBean> {


    public FlowDayAdapter(Context context) {
        super(context, R.layout.item_flow_day);
    }

    @Override
    protected void convert(ViewHolder holder, DialysisDataChartBean.FlowDayListBean data, int position) {
        String start;
        if (null == data.getFlowStartTime()) {
            start = "-";
        } else {
            // The time is the token after the first space, so "<date> 08:30:00" gives "08:30:00";
            // a value without a space throws at s[1].
            String[] s = data.getFlowStartTime().split(" ");
            start = s[1];
        }
        String end;
        if (null == data.getFlowVolume() || "null".equals(data.getFlowVolume())) {
            end = "-";
        } else {
            end = data.getFlowVolume();
        }
        String inject;
        if (null == data.getFlowInjectVolume() || "null".equals(data.getFlowInjectVolume())) {
            inject = "-";
        } else {
            inject = data.getFlowInjectVolume();
        }

        holder.setText(R.id.bag_num, "第" + (position + 1) + "袋");
        // The "-" placeholder contains a dash and passes through unchanged; otherwise seconds are
        // cut at the last colon, so "08:30:00" becomes "08:30".
        holder.setText(R.id.start_time, start.contains("-") ? start : start.substring(0, start.lastIndexOf(":")));
        // Shows the inject volume first, then getFlowVolume, as "inject/flow".
        holder.setText(R.id.v_inject, inject + "/" + end);
        holder.setText(R.id.v_out, null == data.getFlowOverVolume() || "null".equals(data.getFlowOverVolume()) ? "-" : data.getFlowOverVolume());
        TextView ferfusion= (TextView) holder.getView(R.id.ferfusion);
        // Both values must be non-empty; otherwise the cell shows "-".
        if (!TextUtils.isEmpty(data.getCalcium()) && !TextUtils.isEmpty(data.getGlucose())) {
            // Calcium "1" gives 高钙, and any other non-empty value gives 低钙.
            if (data.getCalcium().equals("1")) {
                //高
                double sdhigh = Double.parseDouble(data.getGlucose()) / 100;
                ferfusion.setText(sdhigh + "%/高钙");
            } else {
                double sd = Double.parseDouble(data.getGlucose()) / 100;
                ferfusion.setText(sd + "%/低钙");
            }
        } else {
            ferfusion.setText("-");
        }

    }

}
