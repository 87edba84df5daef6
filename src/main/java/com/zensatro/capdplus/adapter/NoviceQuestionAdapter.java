/*
 * Renders a flat question list. Entries with isParent 1 act as grey, non-clickable group headers,
 * and the rest are clickable questions. A click starts PdNoviceDetailActivity with a copy of the
 * whole list, the row position, and "position1" set to 0 when the question has children or -1
 * otherwise.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.zensatro.capdplus.model.entity.PdQuestionBean;
import com.zensatro.capdplus.view.activity.PdNoviceDetailActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 新手问答: isParent 为 1 的条目是分组标题, 其余为问题. 点击问题打开详情页, 有子问题时从第一个子问题开始.
 */
public class NoviceQuestionAdapter extends BaseRecyclerAdapter<PdQuestionBean> {

    public NoviceQuestionAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(ViewHolder holder, PdQuestionBean bean, final int position) {
        holder.setText(android.R.id.text1, bean.getTitle());
        if (bean.getIsParent() == 1) {
            holder.setTextColor(android.R.id.text1, Color.GRAY);
            // Views are recycled, so a header must clear any listener left over from a question
            // row bound to the same view.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The colour is reset for the same reason, since a recycled header view may still be grey.
        holder.setTextColor(android.R.id.text1, Color.parseColor("#333333"));
        final boolean hasChild = bean.getChildQuestionList() != null && bean.getChildQuestionList().size() > 0;
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PdNoviceDetailActivity.class);
            // The data is copied into an ArrayList because putExtra needs a Serializable list. The
            // position indexes this full list, headers included.
            intent.putExtra("list", new ArrayList<>(getData()));
            intent.putExtra("position", position);
            intent.putExtra("position1", hasChild ? 0 : -1);
            context.startActivity(intent);
        });
    }
}
