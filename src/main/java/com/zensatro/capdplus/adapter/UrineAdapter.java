/*
 * Lists daily urine totals, showing the date, the amount in whole ml and a "next" control that
 * opens UrineActivity with that day as "pdDate".
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.view.activity.UrineActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

/**
 * @说明: 排尿记录列表适配器
 */

public class UrineAdapter extends ListItemAdapter<UrineBean> {
    public UrineAdapter(Context context) {
        super(context, R.layout.item_urine);
    }

    @Override
    protected void convert(ViewHolder holder, UrineBean data, int position) {

        holder.setText(R.id.date, data.getFlowDay());
        // A null or empty amount shows " -- ".
        if (TextUtils.isEmpty(data.getUrine())) {
            holder.setText(R.id.urine_amount, " -- ");
        }else {
            // Parsed as a double and then truncated by intValue, so "350.8" shows as "350 ml";
            // non-numeric text throws NumberFormatException.
            Double db = new Double(Double.parseDouble(data.getUrine()));
            int urine=db.intValue();
            holder.setText(R.id.urine_amount, urine + " ml");
        }
        // A new listener on each bind captures this row's data, so a recycled row opens the day it
        // currently shows.
        holder.setOnClickListener(R.id.next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,UrineActivity.class);
                intent.putExtra("pdDate",data.getFlowDay());
                context.startActivity(intent);
            }
        });

    }
}
