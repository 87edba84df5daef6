/*
 * Renders the list of question types and highlights the row at selectedPosition with orange text
 * and the selected background, while every other row gets white text. convert reads
 * selectedPosition at bind time, so a change shows only after the rows rebind.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.CommonQuestionBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

/**
 * @说明: 常见问题的类型
 */

public class QuestionTypeAdapter extends ListItemAdapter<CommonQuestionBean> {
    /**
     * Defaults to 0, so the first type is highlighted until set.
     */
    private int selectedPosition;

    public QuestionTypeAdapter(Context context) {
        super(context, R.layout.item_question_group);
    }

    @Override
    protected void convert(ViewHolder holder, CommonQuestionBean data, int position) {
        holder.setText(R.id.title,data.getCommonQuestionTypeName());
        if (selectedPosition==position){
            holder.setTextColor(R.id.title, Color.parseColor("#fff49700"));
            holder.itemView.setBackgroundResource(R.drawable.item_select_question_group);
        }else {
            holder.itemView.setBackgroundResource(R.drawable.item_not_select_question_group);
            holder.setTextColor(R.id.title, Color.parseColor("#FFFFFF"));
        }
    }


    /**
     * Only stores the index; rows change on their next bind, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }
}
