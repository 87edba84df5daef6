/*
 * Lists common questions with their titles and HTML-rendered answers. The type label is shown only
 * on the first item of each run of equal type ids, so the list reads as grouped sections.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.CommonQuestionBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.BaseRecyclerAdapter;

/**
 * @说明: 常见问题
 */

public class QuestionAdapter extends BaseRecyclerAdapter<CommonQuestionBean> {

    public QuestionAdapter(Context context) {
        super(context, R.layout.item_question);
    }

    @Override
    protected void convert(ViewHolder holder, CommonQuestionBean data, int position) {
        // At position 0 this is the only visibility check; for later rows the comparison below
        // decides instead.
        if (position==data.getShowTagPosition()){
            holder.setVisible(R.id.type,true);
        }
        //只显示需要显示标签的标题旁的是否显示标签
        if (position>0){
            // Types A, A, B show the label on rows 0 and 2 and hide it on row 1; the type id must
            // be non-null for equals.
            if (data.getCommonQuestionUseTypeId().equals(getData().get(position-1).getCommonQuestionUseTypeId())){
                holder.setVisible(R.id.type,false);
            }else {
                holder.setVisible(R.id.type,true);
            }
        }
        TextView answer=holder.getView(R.id.answer);
        // Html.fromHtml turns the answer's markup into styled text.
        answer.setText(Html.fromHtml(data.getContent()));

        holder.setText(R.id.type,data.getCommonQuestionTypeName());
        holder.setText(R.id.question,data.getTitle());

    }
}
