/*
 * Lists daily water totals, one per flow day. Tapping the date area opens WaterActivity for that
 * day, with the day string passed as pdDate.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.view.activity.WaterActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class WaterListAdapter extends ListItemAdapter<WaterListBean> {
    public WaterListAdapter(Context context) {
        super(context, R.layout.item_water_list);
    }

    @Override
    protected void convert(ViewHolder holder, WaterListBean waterListBean, int position) {
        holder.setText(R.id.tv_date, waterListBean.getFlowDay());
        // A null or empty amount shows a dash placeholder instead of being parsed.
        if (TextUtils.isEmpty(waterListBean.getWater())){
            holder.setText(R.id.tv_x_ml," -- ");
        }else {
            // The amount is parsed as a double and truncated toward zero, so "1500.7" shows as
            // "1500 ml". Text that is not a number throws NumberFormatException.
            holder.setText(R.id.tv_x_ml,  (new Double(Double.parseDouble(waterListBean.getWater()))).intValue() + " " + "ml");
        }
        holder.setOnClickListener(R.id.ll_date, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WaterActivity.class);
                intent.putExtra("pdDate",waterListBean.getFlowDay());
                context.startActivity(intent);
            }
        });
    }
}
