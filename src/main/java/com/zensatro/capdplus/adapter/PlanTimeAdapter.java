/*
 * Lists planned times one per row, each labelled with its order. Row position 0 becomes the first
 * entry because the number passed to NumberUtils.toChinese is position + 1.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.PlanTimeBean;
import com.calmeto.utils.NumberUtils;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class PlanTimeAdapter extends ListItemAdapter<PlanTimeBean> {

    public PlanTimeAdapter(Context context) {
        super(context, R.layout.item_time);
    }

    @Override
    protected void convert(ViewHolder holder, PlanTimeBean planTime, int position) {
        holder.setText(R.id.tv_number, "第" + NumberUtils.toChinese(position+1) + "次");
        holder.setText(R.id.tv_state, planTime.getPlanTime());
    }
}
