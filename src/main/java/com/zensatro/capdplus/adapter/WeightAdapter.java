/*
 * Lists daily weight records. Each row shows the day, the weight to two decimals with a unit
 * suffix and a status label, and tapping a row opens WeightActivity for that day through the
 * pdDate extra.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.view.activity.WeightActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class WeightAdapter extends ListItemAdapter<WeightBean> {
    public WeightAdapter(Context context) {
        super(context, R.layout.item_weight);
    }

    @Override
    protected void convert(ViewHolder holder, WeightBean weight, int position) {
        holder.setText(R.id.tv_date, weight.getFlowDay());
        if (TextUtils.isEmpty(weight.getWeight())) {
            holder.setText(R.id.tv_weight, " -- ");
        } else {
            // For example, "62.5" is shown as "62.50" followed by the unit; an empty weight shows
            // a dash placeholder instead.
            holder.setText(R.id.tv_weight, String.format("%.2f", Double.valueOf(Double.parseDouble(weight.getWeight()))) + " " + "公斤");
        }
        // isRetention is boxed: null shows "--", 1 and 2 each pick a label, and any other value
        // leaves tv_status untouched.
        if (weight.getIsRetention() == null) {
            holder.setText(R.id.tv_status, "--");
        } else if (weight.getIsRetention() == 1) {
            holder.setText(R.id.tv_status, "留腹体重");
        } else if (weight.getIsRetention() == 2) {
            holder.setText(R.id.tv_status, "不留腹体重");
        }
        holder.setOnClickListener(R.id.ll_weight, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WeightActivity.class);
                intent.putExtra("pdDate", weight.getFlowDay());
                context.startActivity(intent);

            }
        });
    }
}
